/*
 * Robolectric tests for the Act_Slash menu screen and the Act_Exit screen it leads to. Each test
 * builds a fresh menu through startMenu, which first fakes a Wi-Fi network as connected or
 * disconnected. The tests then click tiles, tap views or press back, and check what was queued:
 * started intents, permission requests, dialogs or toasts. clickAndGetStarted gives null when a
 * click starts nothing, so a permission prompt can be told apart from an opened screen. The
 * exit-screen test taps through the window rather than calling performClick, so hit-testing and
 * layout are checked as well.
 */
package unique.naturephotoeditor.naturephotoframe.naturephotoblender;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.activity.blender.Act_Blender;
import com.activity.frame.Act_Frame;
import com.activity.image.picker.Act_Image_Picker;
import com.activity.paste.image.Act_Paste_Crop_Image_Landscape;
import com.activity.paste.image.Act_Paste_Crop_Image_Portrait;
import com.activity.save.image.Act_Saved_Crop_Image;
import com.activity.save.image.Act_Saved_Cut_Image;
import com.activity.save.image.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	/**
	 * The same permission is granted in one test and expected as the single requested permission
	 * in another.
	 */
	private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

	/**
	 * The active network is replaced before the activity is built, so the state is already in
	 * place on its first lifecycle call; setup() then runs create, start and resume.
	 */
	private Act_Slash startMenu(boolean online) {
		ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true,
				online ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
		return Robolectric.buildActivity(Act_Slash.class).setup().get();
	}

	/**
	 * Gives the class name for an explicit intent, the data URI for an implicit store intent, and
	 * null when the click started nothing. getNextStartedActivity removes the intent it returns
	 * from the queue.
	 */
	private String clickAndGetStarted(Act_Slash menu, int tile) {
		menu.findViewById(tile).performClick();
		Intent next = shadowOf(menu).getNextStartedActivity();
		return next == null ? null : next.getComponent() != null ? next.getComponent().getClassName() : next.getDataString();
	}

	@Test
	public void tilesAreShownAndOpenTheirScreens() {
		// With storage granted up front, the tiles open their screens at once instead of asking
		// for permission.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
		// tiles and opened are parallel arrays: the tile at index i must open opened[i]. The last
		// two entries are store URIs, the app's own details page and AppConfig.marketUrl.
		int[] tiles = {R.id.relCropSaved, R.id.relSavedImage, R.id.relEcho123, R.id.relPortrait,
				R.id.relBgLandscape, R.id.relLandscape, R.id.relstickportrait, R.id.relSticklandscape};
		String[] opened = {Act_Saved_Crop_Image.class.getName(), Act_Saved_Cut_Image.class.getName(),
				Act_Frame.class.getName(), Act_Paste_Crop_Image_Portrait.class.getName(),
				Act_Paste_Crop_Image_Landscape.class.getName(), Act_Blender.class.getName(),
				"market://details?id=" + RuntimeEnvironment.getApplication().getPackageName(), AppConfig.marketUrl};
		for (int i = 0; i < tiles.length; i++) {
			// A new menu for each tile, so each click is checked on a screen that no earlier click
			// has changed.
			Act_Slash menu = startMenu(true);
			assertTrue(menu.findViewById(tiles[i]).isShown());
			assertEquals(opened[i], clickAndGetStarted(menu, tiles[i]));
		}
		Act_Slash menu = startMenu(true);
		menu.findViewById(R.id.relStart).performClick();
		// The Start tile uses startActivityForResult, so it is read from the for-result queue,
		// where its request code 100 is also checked.
		ShadowActivity.IntentForResult pick = shadowOf(menu).getNextStartedActivityForResult();
		assertEquals(Act_Image_Picker.class.getName(), pick.intent.getComponent().getClassName());
		assertEquals(100, pick.requestCode);
	}

	@Test
	public void withoutPermissionRefusalShowsDialogWhoseAllowAsksAgain() {
		// Nothing is granted here, and Robolectric denies ungranted permissions, so the portrait
		// tile asks for storage instead of opening.
		Act_Slash menu = startMenu(true);
		assertNull(clickAndGetStarted(menu, R.id.relPortrait));
		ShadowActivity.PermissionsRequest request = shadowOf(menu).getLastRequestedPermission();
		assertArrayEquals(new String[]{STORAGE}, request.requestedPermissions);

		// The system's answer is simulated by calling the callback directly with a denial.
		menu.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
				new int[]{PackageManager.PERMISSION_DENIED});
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.btn2Permition).performClick();
		assertFalse(dialog.isShowing());
		// assertNotSame compares identity, so a new request object proves the dialog's button
		// asked again.
		assertNotSame(request, shadowOf(menu).getLastRequestedPermission());
	}

	// A tap through the window on the middle of the view
	private static void tap(Activity activity, View view) {
		// The centre is the top-left corner plus half the size. For example, a 400×100 view at (0,
		// 200) is tapped at (200, 250).
		int[] at = new int[2];
		view.getLocationOnScreen(at);
		float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
		activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
		// On ACTION_UP the view posts its click rather than running it, so the main looper must
		// idle before the result is checked.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void exitScreenButtonsOpenStoreUrisOrExplain() {
		Act_Slash menu = startMenu(true);
		menu.onBackPressed();
		// The intent queued by back on the online menu is used to build the exit screen.
		Act_Exit exit = Robolectric.buildActivity(Act_Exit.class, shadowOf(menu).getNextStartedActivity()).setup().get();
		View top = exit.findViewById(R.id.editAds2), web = exit.findViewById(R.id.webViews1), bottom = exit.findViewById(R.id.editAds3);
		// online: the web view has the room between the two images, and both are whole on the screen
		assertTrue(web.getMeasuredHeight() > 0);
		int[] at = new int[2];
		top.getLocationOnScreen(at);
		int topEnd = at[1] + top.getHeight();
		bottom.getLocationOnScreen(at);
		// topEnd is the top image's bottom edge, so the gap must equal the web view's height. For
		// example, if top ends at 300 and bottom starts at 900, the web view must be 600 tall.
		assertEquals(at[1] - topEnd, web.getMeasuredHeight());
		assertTrue(at[1] + bottom.getHeight() <= exit.getWindow().getDecorView().getHeight());

		tap(exit, top);
		assertEquals(Uri.parse("market://details?id=" + exit.getPackageName()), shadowOf(exit).getNextStartedActivity().getData());
		tap(exit, bottom);
		assertEquals(Uri.parse(AppConfig.marketUrl), shadowOf(exit).getNextStartedActivity().getData());

		// no store app answers
		shadowOf(exit.getApplication()).checkActivities(true);
		tap(exit, bottom);
		assertNull(shadowOf(exit).getNextStartedActivity());
		assertNotNull(ShadowToast.getLatestToast());
	}

	@Test
	public void backOnlineOpensExitScreenOfflineAsksFirst() {
		Act_Slash menu = startMenu(true);
		menu.onBackPressed();
		assertEquals(Act_Exit.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		assertTrue(menu.isFinishing());

		Act_Slash offline = startMenu(false);
		offline.onBackPressed();
		assertNull(shadowOf(offline).getNextStartedActivity());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure want to Exit ?", shadowOf(dialog).getMessage().toString());
		assertFalse(offline.isFinishing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Alert dialog buttons hand their click to a handler, so the looper is idled before
		// finishing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(offline.isFinishing());
	}
}
