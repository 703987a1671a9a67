/*
 * Robolectric tests with native graphics that drive the blender screen through its buttons,
 * dialogs, sliders and touch events. They then check pixels, layout sizes, visibility, toasts,
 * started activities and files on emulated external storage. Cut-outs are red PNGs written into
 * the app's DCIM folder and picked from the crop dialog's grid. Each new layer is the last child
 * of relativeBlender2, with the plain image at child 0 and the shown image at child 1.
 */
package com.activity.blender;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.activity.image.picker.ImagePickerTest;
import com.activity.save.image.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import unique.naturephotoeditor.naturephotoframe.naturephotoblender.Act_Share_Image;
import unique.naturephotoeditor.naturephotoframe.naturephotoblender.R;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlenderTest {
	private Act_Blender activity;

	@Before
	public void start() {
		// These statics outlive an activity, so without a reset a layer selected in one test would
		// leak into the next.
		Act_Blender.selectedLayerImage = null;
		Act_Blender.chooseImageHidden = true;
		Act_Blender.seekbarHidden = true;
		activity = Robolectric.buildActivity(Act_Blender.class).setup().visible().get();
		idle();
	}

	private void idle() {
		// Runs the work posted to the main thread, such as dialogs and listeners, so assertions
		// see its effects.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	private static Bitmap bitmapOf(View view) {
		// Assumes the view is an ImageView showing a BitmapDrawable.
		return ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
	}

	private static int middle(Bitmap bitmap) {
		// The middle pixel is compared because the edges may differ once a bitmap is scaled.
		return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
	}

	private static File writePng(File file, int color, int width, int height) throws Exception {
		file.getParentFile().mkdirs();
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return file;
	}

	private File appFolder() {
		// The folder the app lists cut-outs from, with saved creations under its saved subfolder.
		return new File(Environment.getExternalStorageDirectory(), "DCIM/" + activity.getString(R.string.app_name));
	}

	// A red cut-out in My cut-outs, picked from the dialog's grid; returns its layer
	private ViewGroup addCutOut() throws Exception {
		writePng(new File(appFolder(), "cut.png"), Color.RED, 120, 90);
		click(R.id.btnBlenderCrop);
		Dialog dialog = ShadowDialog.getLatestDialog();
		GridView grid = dialog.findViewById(R.id.gvDisplayCropImage);
		// Exactly one item: the file that was just written.
		assertEquals(1, grid.getAdapter().getCount());
		// A null item view is enough for the grid's listener to add the layer.
		grid.performItemClick(null, 0, 0);
		idle();
		assertFalse(dialog.isShowing());
		ViewGroup layers = activity.findViewById(R.id.relativeBlender2);
		// The newest layer is the last child.
		return (ViewGroup) layers.getChildAt(layers.getChildCount() - 1);
	}

	private static void touch(View layer, int action, float... xy) {
		// xy holds an x,y pair per finger; each pointer's id is its index.
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		long now = SystemClock.uptimeMillis();
		// Dispatched straight to the layer rather than through the window, so the layer's own
		// touch listener gets these positions.
		layer.dispatchTouchEvent(MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	@Test
	public void presetColourAndAlbumBackgrounds() throws Exception {
		View picture = activity.findViewById(R.id.relativeBlender1);
		click(R.id.btnBlenderBackground);
		// The background button reveals the chooser panel.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.relativeBlenderChooseImage).getVisibility());
		click(R.id.btnBlenderBG7);
		Bitmap shown = bitmapOf(activity.findViewById(R.id.imgBlender1));
		assertEquals(middle(BitmapFactory.decodeResource(activity.getResources(), R.drawable.big_bg_portrait_1_7)), middle(shown));
		// The picture area takes the shown bitmap's size.
		assertEquals(shown.getWidth(), picture.getLayoutParams().width);
		assertEquals(shown.getHeight(), picture.getLayoutParams().height);

		click(R.id.btnColor);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Children 1 to 3 of the custom view's first child are the red, green and blue sliders,
		// matching rgb(200, 30, 60) below.
		ViewGroup sliders = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
		((SeekBar) sliders.getChildAt(1)).setProgress(200);
		((SeekBar) sliders.getChildAt(2)).setProgress(30);
		((SeekBar) sliders.getChildAt(3)).setProgress(60);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(Color.rgb(200, 30, 60), ((ColorDrawable) picture.getBackground()).getColor());
		// A chosen colour replaces the image, which is left empty.
		assertNull(bitmapOf(activity.findViewById(R.id.imgBlender1)));
		assertEquals(View.GONE, activity.findViewById(R.id.relativeBlenderChooseImage).getVisibility());

		// The album route needs mounted external storage.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File photo = writePng(new File(activity.getCacheDir(), "photo.png"), Color.BLUE, 40, 30);
		click(R.id.btnAlbum);
		ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
		// The blender asks for album photos with request code 3.
		assertEquals(3, pick.requestCode);
		// A file Uri stands in for what the system picker returns.
		shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		idle();
		assertEquals(Color.BLUE, middle(bitmapOf(activity.findViewById(R.id.imgBlender1))));
		// ImageResizer keeps the photo's proportions at the screen's width
		Bitmap resized = BitmapFactory.decodeFile(new File(Environment.getExternalStorageDirectory(), AppConfig.resizedImageName).getPath());
		assertEquals(activity.getResources().getDisplayMetrics().widthPixels, resized.getWidth());
		// The 40 x 30 photo is 4:3, so its height is three quarters of its width: a 480 px wide
		// screen gives 360.
		assertEquals(resized.getWidth() * 3 / 4, resized.getHeight());
	}

	@Test
	public void cutOutBecomesSoftEdgedLayer() throws Exception {
		ViewGroup layer = addCutOut();
		// The plain copy stays hidden while the shown copy is drawn.
		assertEquals(View.INVISIBLE, layer.getChildAt(0).getVisibility());
		Bitmap plain = bitmapOf(layer.getChildAt(0));
		Bitmap soft = bitmapOf(layer.getChildAt(1));
		int y = soft.getHeight() / 2;
		assertEquals(Color.RED, middle(soft));
		// At the left edge the plain copy is opaque but the shown one is below 64, so the shown
		// image's edge is feathered.
		assertEquals(255, Color.alpha(plain.getPixel(0, y)));
		assertTrue(Color.alpha(soft.getPixel(0, y)) < 64);
		// New layers start at alpha 125, close to half.
		assertEquals(125, ((ImageView) layer.getChildAt(1)).getImageAlpha());
	}

	@Test
	public void touchSelectsMovesTurnsAndSlidersChangeLayer() throws Exception {
		ViewGroup layer = addCutOut();
		ImageView shown = (ImageView) layer.getChildAt(1);
		touch(layer, MotionEvent.ACTION_DOWN, 10, 10);
		assertSame(shown, Act_Blender.selectedLayerImage);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.btnDeleteblender).getVisibility());
		touch(layer, MotionEvent.ACTION_MOVE, 30, 25);
		// Moving the finger from (10, 10) to (30, 25) translates the layer by 20 and 15.
		assertEquals(20f, layer.getTranslationX(), 0.01f);
		assertEquals(15f, layer.getTranslationY(), 0.01f);
		// second finger 40 px right, then 80 px straight down: twice the size, a quarter turn
		touch(layer, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 30, 25, 70, 25);
		// The start vector (40, 0) becomes (0, 80): the length goes from 40 to 80, giving scale 2,
		// and the angle turns 90 degrees.
		touch(layer, MotionEvent.ACTION_MOVE, 30, 25, 30, 105);
		assertEquals(2f, layer.getScaleX(), 0.01f);
		assertEquals(90f, layer.getRotation(), 0.01f);

		click(R.id.btnBlenderOpacity);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.relativeSeekbarBlender).getVisibility());
		((SeekBar) activity.findViewById(R.id.seekBarBlender1)).setProgress(200);
		// The opacity slider value goes straight to the image alpha.
		assertEquals(200, shown.getImageAlpha());

		SeekBar blur = activity.findViewById(R.id.seekBarBlender2);
		int y = bitmapOf(shown).getHeight() / 2;
		int edgeBefore = Color.alpha(bitmapOf(shown).getPixel(5, y));
		blur.setProgress(3);
		assertEquals("3", shown.getContentDescription());
		// A radius-3 blur from the plain copy raises the alpha at x 5, which shows that the blur
		// took effect.
		assertTrue(Color.alpha(bitmapOf(shown).getPixel(5, y)) > edgeBefore);
		Bitmap sharp = bitmapOf(shown);
		blur.setProgress(0);
		// Progress 0 is skipped by the listener, so the very same bitmap object stays.
		assertSame(sharp, bitmapOf(shown));
	}

	@Test
	public void deleteRemovesSelectedLayerAndResetClearsPicture() throws Exception {
		ViewGroup layer = addCutOut();
		touch(layer, MotionEvent.ACTION_DOWN, 10, 10);
		click(R.id.btnDeleteblender);
		// Delete empties the selected layer and clears the selection.
		assertEquals(0, layer.getChildCount());
		assertNull(Act_Blender.selectedLayerImage);
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.btnDeleteblender).getVisibility());

		// A different preset is chosen first so the reset has a visible change to undo.
		click(R.id.btnBlenderBG3);
		addCutOut();
		click(R.id.btnResetblender);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(0, ((ViewGroup) activity.findViewById(R.id.relativeBlender2)).getChildCount());
		// Reset brings back the first portrait background.
		assertEquals(middle(BitmapFactory.decodeResource(activity.getResources(), R.drawable.big_bg_portrait_1_1)),
				middle(bitmapOf(activity.findViewById(R.id.imgBlender1))));
	}

	@Test
	public void saveWritesCreationAndOpensShareScreen() throws Exception {
		click(R.id.btnBlenderBG2);
		addCutOut();
		AppConfig.savedFileName = "";
		click(R.id.btnSaveblender);
		Intent next = null;
		// Saving runs on a background thread, so this polls up to 200 times at 50 ms, about 10
		// seconds, for the next started activity.
		for (int i = 0; i < 200 && next == null; i++) {
			Thread.sleep(50);
			idle();
			next = shadowOf(activity).getNextStartedActivity();
		}
		assertEquals(Act_Share_Image.class.getName(), next.getComponent().getClassName());
		Bitmap saved = BitmapFactory.decodeFile(new File(appFolder(), "saved/" + AppConfig.savedFileName + ".png").getPath());
		int background = middle(BitmapFactory.decodeResource(activity.getResources(), R.drawable.big_bg_portrait_1_2));
		// The bottom-right corner lies outside the layer and keeps the plain background.
		assertEquals(background, saved.getPixel(saved.getWidth() - 2, saved.getHeight() - 2));
		// the half-clear red layer over the top of the background
		assertTrue(Color.green(saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 4)) < Color.green(background) - 40);
	}

	@Test
	public void opacityWithoutLayerAsksForOne() {
		click(R.id.btnBlenderOpacity);
		// Without a selected layer the opacity button only shows a toast and keeps the slider
		// panel hidden.
		assertEquals("Please Select Image First ?", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, activity.findViewById(R.id.relativeSeekbarBlender).getVisibility());
	}

	// Both saves under one label: the file holds the second picture, not the two glued together
	@Test
	public void saveReplacesFileAndReportsFailedOpen() throws Exception {
		AppConfig.savedFileName = "same";
		Bitmap red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		red.eraseColor(Color.RED);
		Bitmap blue = red.copy(Bitmap.Config.ARGB_8888, true);
		blue.eraseColor(Color.BLUE);
		assertTrue(activity.saveImageToGallery("", 100, red));
		assertTrue(activity.saveImageToGallery("", 100, blue));
		// The middle pixel is blue: the second save replaced the first.
		assertEquals(Color.BLUE, middle(BitmapFactory.decodeFile(new File(appFolder(), "saved/same.png").getPath())));
		// a folder where the file should go cannot be opened for writing
		AppConfig.savedFileName = "taken";
		// mkdirs makes saved/taken.png a directory, so the file cannot be written there.
		assertTrue(new File(appFolder(), "saved/taken.png").mkdirs());
		assertFalse(activity.saveImageToGallery("", 100, blue));
	}

	// A picked photo whose provider gives no file path leaves the picture as it was and says so
	@Test
	public void albumPhotoWithoutPathIsRefused() {
		// A provider registered under the authority "photos" that gives no file path.
		Robolectric.setupContentProvider(ImagePickerTest.NoPathProvider.class, "photos");
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Bitmap before = bitmapOf(activity.findViewById(R.id.imgBlender1));
		// Tapped through the window like a real finger rather than clicked directly.
		tap(activity.findViewById(R.id.btnBlenderBackground));
		tap(activity.findViewById(R.id.btnAlbum));
		ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
		shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://photos/1")));
		idle();
		assertEquals("Loading Failed", ShadowToast.getTextOfLatestToast());
		// The very same bitmap object stays, not merely an equal one.
		assertSame(before, bitmapOf(activity.findViewById(R.id.imgBlender1)));
	}

	// a file where the cut-outs' folder is: it exists but lists nothing
	@Test
	public void cutOutFolderThatCannotBeListedShowsNone() throws Exception {
		appFolder().getParentFile().mkdirs();
		// A plain file takes the folder's name, so it exists but listing it gives nothing.
		new FileOutputStream(appFolder()).close();
		tap(activity.findViewById(R.id.btnBlenderCrop));
		// The crop dialog shows its empty-list message.
		assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.txtDisplayCropImage).getVisibility());
	}

	// a finger's tap on the view's middle, through the window
	private void tap(View view) {
		int[] at = new int[2];
		view.getLocationOnScreen(at);
		// The middle of the view in screen coordinates.
		float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		View window = activity.getWindow().getDecorView();
		window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		// The finger lifts 50 ms after it went down, a short press that counts as a click.
		window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		idle();
	}
}
