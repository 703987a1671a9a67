/*
 * Robolectric tests with native graphics for the two paste screens, portrait and landscape, which
 * share one layout of ids. The paste helper walks one screen through its whole job: a preset
 * background, a gallery background delivered through AppConfig.bitmap, a sticker, a text, a
 * cut-out read from the app's DCIM folder, the bar's fifth button, and a save that ends on the
 * share screen. Layers are counted through the static ImageLayerView.layerCount, and the saved PNG
 * is decoded to check pixels. Clicks go through click and clickItem, which idle the main looper
 * afterwards so posted work runs before each assertion.
 */
package com.activity.paste.image;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.activity.image.picker.Act_Image_Picker;
import com.activity.save.image.AppConfig;
import com.library.photosorter.view.ImageLayerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import unique.naturephotoeditor.naturephotoframe.naturephotoblender.Act_Share_Image;
import unique.naturephotoeditor.naturephotoframe.naturephotoblender.R;
import unique.naturephotoeditor.naturephotoframe.naturephotoblender.StickerAssets;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PasteScreensTest {

	/**
	 * DCIM/<app name> in external storage: cut-outs are read from it and saved pictures go to its
	 * "saved" folder.
	 */
	private File appDir;

	@Before
	public void setUp() {
		appDir = new File(Environment.getExternalStorageDirectory(), "DCIM/"
				+ RuntimeEnvironment.getApplication().getString(R.string.app_name));
		// Layers are placed at the centre of the screen the launcher measured
		AppConfig.screenWidth = 200;
		// With a 200 x 200 screen the centre is (100, 100), so a 40 px cut-out placed there spans
		// x 80 to 120.
		AppConfig.screenHeight = 200;
	}

	@Test
	public void portraitPastesFlipsAndSaves() throws Exception {
		Bitmap saved = paste(Act_Paste_Crop_Image_Portrait.class, R.drawable.big_bg_portrait_1_3,
				R.id.gvDisplayCropImage);
		// Sticker, text and cut-out make three layers, and flipping keeps all three.
		assertEquals(3, ImageLayerView.layerCount);
		// the flipped cut-out: blue now on the left of its centre, red on the right
		assertEquals(Color.BLUE, saved.getPixel(90, 100));
		assertEquals(Color.RED, saved.getPixel(110, 100));
		// A point 5 px in from the bottom-right corner lies outside every layer and shows the
		// green gallery background.
		assertEquals(Color.GREEN, saved.getPixel(saved.getWidth() - 5, saved.getHeight() - 5));
	}

	@Test
	public void landscapePastesDeletesAndSaves() throws Exception {
		Bitmap saved = paste(Act_Paste_Crop_Image_Landscape.class, R.drawable.big_bg_landscape_1_3,
				R.id.gvDisplayShowImage);
		// The fifth button here removed the cut-out, leaving the sticker and the text.
		assertEquals(2, ImageLayerView.layerCount);
		// the deleted cut-out no longer covers the layers below it
		assertNotEquals(Color.BLUE, saved.getPixel(90, 100));
		assertNotEquals(Color.RED, saved.getPixel(110, 100));
		assertEquals(Color.GREEN, saved.getPixel(saved.getWidth() - 5, saved.getHeight() - 5));
	}

	@Test
	public void emptyTextIsRefused() {
		// This screen opens the text dialog without a picked photo; Done with no text keeps the
		// dialog open and adds nothing.
		Activity activity = Robolectric.buildActivity(Act_Paste_Crop_Image_Portrait.class).setup().get();
		click(activity, R.id.relativeBtnText);
		Dialog text = ShadowDialog.getLatestDialog();
		text.findViewById(R.id.textDialogDone).performClick();
		assertEquals("Please Add Text", ShadowToast.getTextOfLatestToast());
		assertTrue(text.isShowing());
		assertEquals(0, ImageLayerView.layerCount);
	}

	@Test
	public void textBackgroundMarkersOpenPickerAndClear() {
		Activity activity = Robolectric.buildActivity(Act_Paste_Crop_Image_Landscape.class).setup().get();
		click(activity, R.id.relativeBtnText);
		Dialog text = ShadowDialog.getLatestDialog();
		EditText editor = text.findViewById(R.id.myEditText);
		// The background button shows the gvText3 grid: item 1 opens a colour picker whose
		// positive button sets the colour behind the text, and item 0 sets it back to transparent.
		text.findViewById(R.id.textDialogColorBG).performClick();
		clickItem(text, R.id.gvText3, 1);
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		// the picker opens on red
		assertEquals(Color.RED, ((ColorDrawable) editor.getBackground()).getColor());
		clickItem(text, R.id.gvText3, 0);
		assertEquals(Color.TRANSPARENT, ((ColorDrawable) editor.getBackground()).getColor());
	}

	@Test
	public void noCutOutsShowsEmptyText() {
		Activity activity = Robolectric.buildActivity(Act_Paste_Crop_Image_Portrait.class).setup().get();
		// No cut-out is written in this test, so the list dialog shows its empty text and hides
		// the grid.
		click(activity, R.id.relativeBtnCrop);
		Dialog list = ShadowDialog.getLatestDialog();
		assertEquals(View.VISIBLE, list.findViewById(R.id.txtDisplayCropImage).getVisibility());
		assertEquals(View.GONE, list.findViewById(R.id.gvDisplayCropImage).getVisibility());
	}

	@Test
	public void saveReplacesTheFileAndReportsAFailedOpen() {
		// Each screen saves under the same name twice; the second save must replace the file.
		for (Class<? extends Activity> screen : SCREENS) {
			Activity activity = Robolectric.buildActivity(screen).setup().get();
			AppConfig.savedFileName = "same";
			assertTrue(save(activity, filled(Color.RED)));
			assertTrue(save(activity, filled(Color.BLUE)));
			Bitmap saved = BitmapFactory.decodeFile(new File(appDir, "saved/same.png").getPath());
			// The screen's name is the message, so a failure tells which screen broke.
			assertEquals(screen.getSimpleName(), Color.BLUE, saved.getPixel(0, 0));
			// a folder where the file would be: it cannot be opened
			AppConfig.savedFileName = "folder";
			// mkdirs makes a directory called folder.png, so the save under that name must return
			// false.
			new File(appDir, "saved/folder.png").mkdirs();
			assertFalse(screen.getSimpleName(), save(activity, filled(Color.RED)));
		}
	}

	@Test
	public void cutOutFolderThatCannotBeListedShowsEmptyText() throws Exception {
		// a file where the folder is: it exists, but lists nothing
		appDir.getParentFile().mkdirs();
		new FileOutputStream(appDir).close();
		// Empty-text ids in SCREENS order: the portrait list uses the first, the landscape list
		// the second.
		int[] emptyTexts = { R.id.txtDisplayCropImage, R.id.txtDisplayShowImage2 };
		for (int i = 0; i < SCREENS.size(); i++) {
			Activity activity = Robolectric.buildActivity(SCREENS.get(i)).setup().get();
			click(activity, R.id.relativeBtnCrop);
			Dialog list = ShadowDialog.getLatestDialog();
			assertEquals(View.VISIBLE, list.findViewById(emptyTexts[i]).getVisibility());
		}
	}

	/**
	 * The order matters: the empty-text ids above are indexed by position in this list.
	 */
	private static final List<Class<? extends Activity>> SCREENS = Arrays.asList(
			Act_Paste_Crop_Image_Portrait.class, Act_Paste_Crop_Image_Landscape.class);

	/**
	 * Calls each screen's own save method; any screen other than portrait is cast to the landscape
	 * class.
	 */
	private static boolean save(Activity activity, Bitmap bitmap) {
		return activity instanceof Act_Paste_Crop_Image_Portrait
				? ((Act_Paste_Crop_Image_Portrait) activity).saveImage("", 100, bitmap)
				: ((Act_Paste_Crop_Image_Landscape) activity).saveBitmapToFile("", 100, bitmap);
	}

	private static Bitmap filled(int color) {
		Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		return bitmap;
	}

	// One screen's whole job: background, gallery photo, sticker, text, cut-out, the bar's
	// fifth button (flip or delete), save; returns the saved picture
	private Bitmap paste(Class<? extends Activity> screen, int preset, int listGrid) throws Exception {
		// The cut-out is written before the screen is built, and the crop list is opened later in
		// this flow.
		writeCutOut();
		Activity activity = Robolectric.buildActivity(screen).setup().get();
		ShadowActivity shadow = shadowOf(activity);
		ImageView background = activity.findViewById(R.id.imgBackGround);
		click(activity, R.id.relativeBtnBack);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.hscBackground).getVisibility());
		click(activity, R.id.ibBackGround3);
		// sameAs compares pixels, so the background must hold exactly the decoded preset.
		assertTrue(((BitmapDrawable) background.getDrawable()).getBitmap().sameAs(
				BitmapFactory.decodeResource(activity.getResources(), preset)));
		click(activity, R.id.ibGallery);
		ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
		assertEquals(108, pick.requestCode);
		assertEquals(Act_Image_Picker.class.getName(), pick.intent.getComponent().getClassName());
		// The gallery photo goes through AppConfig.bitmap before the result is delivered; the
		// screen must use that very object as its background and hide the preset strip.
		AppConfig.bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
		AppConfig.bitmap.eraseColor(Color.GREEN);
		shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent());
		assertSame(AppConfig.bitmap, ((BitmapDrawable) background.getDrawable()).getBitmap());
		assertEquals(View.GONE, activity.findViewById(R.id.hscBackground).getVisibility());

		click(activity, R.id.relativeBtnSticker);
		Dialog stickers = ShadowDialog.getLatestDialog();
		// The first sticker closes the dialog and adds the first layer.
		clickItem(stickers, R.id.gvSticker, 0);
		assertFalse(stickers.isShowing());
		assertEquals(1, ImageLayerView.layerCount);

		click(activity, R.id.relativeBtnText);
		Dialog text = ShadowDialog.getLatestDialog();
		EditText editor = text.findViewById(R.id.myEditText);
		editor.setText("Hello");
		// The old typeface is kept to check by identity that font item 2 replaced it; colour item
		// 4 must set StickerAssets.colors[4].
		Typeface before = editor.getTypeface();
		text.findViewById(R.id.textDialogFont).performClick();
		clickItem(text, R.id.gvText1, 2);
		assertNotSame(before, editor.getTypeface());
		text.findViewById(R.id.textDialogColor).performClick();
		clickItem(text, R.id.gvText2, 4);
		assertEquals(StickerAssets.colors[4], editor.getCurrentTextColor());
		idle();
		text.findViewById(R.id.textDialogDone).performClick();
		assertFalse(text.isShowing());
		assertEquals(2, ImageLayerView.layerCount);

		click(activity, R.id.relativeBtnCrop);
		Dialog list = ShadowDialog.getLatestDialog();
		((GridView) list.findViewById(listGrid)).performItemClick(null, 0, 0);
		assertFalse(list.isShowing());
		assertEquals(3, ImageLayerView.layerCount);
		// The fifth button flips the cut-out on the portrait screen and deletes it on the
		// landscape one, as the two tests expect.
		click(activity, R.id.relativeBtnDelete);
		idle();

		click(activity, R.id.relativeBtnSaved);
		// Polls up to 200 rounds of 50 ms, about 10 seconds, skipping other started activities,
		// until the share screen starts; by then exactly one file is in saved.
		for (int i = 0; i < 200; i++) {
			Thread.sleep(50);
			idle();
			Intent next = shadow.getNextStartedActivity();
			if (next != null && next.getComponent().getClassName().equals(Act_Share_Image.class.getName())) {
				File[] files = new File(appDir, "saved").listFiles();
				assertEquals(1, files.length);
				return BitmapFactory.decodeFile(files[0].getPath());
			}
		}
		throw new AssertionError("the share screen was not opened");
	}

	// A 40 x 40 cut-out in DCIM/<app name>/, red on its left half and blue on its right
	private void writeCutOut() throws Exception {
		// Pixels x 0 to 19 stay red and x 20 to 39 become blue, for every row.
		Bitmap cut = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
		cut.eraseColor(Color.RED);
		for (int x = 20; x < 40; x++)
			for (int y = 0; y < 40; y++)
				cut.setPixel(x, y, Color.BLUE);
		appDir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(appDir, "cut.png"))) {
			cut.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/**
	 * Clicks a view in the activity and then runs the posted main-looper work.
	 */
	private static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	// Clicks the picture or label in item position of a dialog's grid
	private static void clickItem(Dialog dialog, int gridId, int position) {
		GridView grid = dialog.findViewById(gridId);
		((ViewGroup) grid.getAdapter().getView(position, null, grid)).getChildAt(0).performClick();
		idle();
	}

	private static void idle() {
		// Runs every task queued on the main looper before returning.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
