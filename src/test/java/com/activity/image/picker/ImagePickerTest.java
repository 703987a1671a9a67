package com.activity.image.picker;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.activity.save.image.AppConfig;
import com.theartofdev.edmodo.cropper.sample.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import unique.naturephotoeditor.naturephotoframe.naturephotoblender.Act_Eraser;
import unique.naturephotoeditor.naturephotoframe.naturephotoblender.Act_Slash;
import unique.naturephotoeditor.naturephotoframe.naturephotoblender.R;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagePickerTest {

	/**
	 * Writes a solid green PNG of the given size to photo.png in external storage and returns its
	 * file Uri; each call overwrites the same file.
	 */
	private Uri writePhoto(int width, int height) throws Exception {
		Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.GREEN);
		File file = new File(Environment.getExternalStorageDirectory(), "photo.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			photo.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return Uri.fromFile(file);
	}

	// Runs the picker for a caller's request and answers its ACTION_PICK (photo null = nothing picked)
	private ShadowActivity pick(Intent request, Uri photo) {
		// The picker is built with the caller's Intent and is expected to start its ACTION_PICK
		// during setup.
		Act_Image_Picker picker = Robolectric.buildActivity(Act_Image_Picker.class, request).setup().get();
		Intent ask = shadowOf(picker).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, ask.getAction());
		assertEquals("image/*", ask.getType());
		// A null photo answers RESULT_CANCELED with no data; otherwise RESULT_OK with the photo
		// Uri as data.
		shadowOf(picker).receiveResult(ask, photo == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
				photo == null ? null : new Intent().setData(photo));
		// The picker must finish either way.
		assertTrue(picker.isFinishing());
		return shadowOf(picker);
	}

	private Act_Slash menuAfterStart() {
		// The write permission is granted before the menu is built; the tests then expect the
		// start click to have started the picker request.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		Act_Slash menu = Robolectric.buildActivity(Act_Slash.class).setup().get();
		menu.findViewById(R.id.relStart).performClick();
		return menu;
	}

	@Test
	public void startPickAndCropHandCroppedPartToEraser() throws Exception {
		Uri photo = writePhoto(200, 120);
		Act_Slash menu = menuAfterStart();
		Intent request = shadowOf(menu).getNextStartedActivity();
		ShadowActivity picker = pick(request, photo);
		assertEquals(photo.getPath(), picker.getResultIntent().getStringExtra("path"));

		// Hands the picker's result back to the menu, which loads the photo into
		// Act_Slash.pickedImage at its full 120 px height and then starts the crop activity.
		shadowOf(menu).receiveResult(request, picker.getResultCode(), picker.getResultIntent());
		Bitmap loaded = Act_Slash.pickedImage;
		assertEquals(120, loaded.getHeight());
		Intent cropStep = shadowOf(menu).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), cropStep.getComponent().getClassName());

		MainActivity crop = Robolectric.buildActivity(MainActivity.class, cropStep).setup().get();
		ArrayList<View> buttons = new ArrayList<>();
		// The crop button is found by its label text in the whole window.
		crop.getWindow().getDecorView().findViewsWithText(buttons, crop.getString(R.string.btn_crop), View.FIND_VIEWS_WITH_TEXT);
		buttons.get(0).performClick();
		assertEquals(Act_Eraser.class.getName(), shadowOf(crop).getNextStartedActivity().getComponent().getClassName());
		// the first rectangle is the middle half; CropTest checks its pixels
		assertEquals(loaded.getWidth() / 2, Act_Slash.pickedImage.getWidth());
		// For the 120 px tall photo the cropped picture is 60 px tall.
		assertEquals(loaded.getHeight() / 2, Act_Slash.pickedImage.getHeight());
	}

	@Test
	public void cancelledPickKeepsWhatCallersHad() {
		Act_Slash menu = menuAfterStart();
		Intent request = shadowOf(menu).getNextStartedActivity();
		ShadowActivity picker = pick(request, null);
		// A cancelled pick gives no result Intent; the menu then starts nothing and stays open.
		assertEquals(Activity.RESULT_CANCELED, picker.getResultCode());
		assertNull(picker.getResultIntent());
		shadowOf(menu).receiveResult(request, picker.getResultCode(), picker.getResultIntent());
		assertNull(shadowOf(menu).getNextStartedActivity());
		assertFalse(menu.isFinishing());

		// The same cancelled pick, made with cropDialog, must leave this exact bitmap object in
		// AppConfig.bitmap.
		Bitmap kept = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		AppConfig.bitmap = kept;
		pick(new Intent().putExtra("cropDialog", true).putExtra("portLand", 1), null);
		assertSame(kept, AppConfig.bitmap);
	}

	@Test
	public void galleryPickLoadsBitmapAtScreenSizeTurnedForLandscape() throws Exception {
		Uri photo = writePhoto(800, 200);
		// The shared static size fields are saved here and put back at the end for later tests.
		int width = AppConfig.screenWidth, height = AppConfig.screenHeight;
		AppConfig.screenWidth = 100;
		AppConfig.screenHeight = 400;
		// The 800 x 200 photo is loaded into 100 x 400 and into 400 x 100 bounds; the widths must
		// differ for the loop to tell which bounds the picker used.
		int upright = ExifBitmapLoader.loadScaledBitmap(RuntimeEnvironment.getApplication(), 100, 400, false, null, photo.getPath()).getWidth();
		int turned = ExifBitmapLoader.loadScaledBitmap(RuntimeEnvironment.getApplication(), 400, 100, false, null, photo.getPath()).getWidth();
		assertNotEquals(upright, turned);
		for (int portLand = 1; portLand <= 3; portLand++) {
			ShadowActivity picker = pick(new Intent().putExtra("cropDialog", true).putExtra("portLand", portLand), photo);
			assertEquals(photo.getPath(), picker.getResultIntent().getStringExtra("path"));
			// portLand 2 must give the width of the swapped bounds; 1 and 3 give the upright one.
			assertEquals(portLand == 2 ? turned : upright, AppConfig.bitmap.getWidth());
		}
		AppConfig.screenWidth = width;
		AppConfig.screenHeight = height;
	}

	// a provider whose rows have no file path column
	public static class NoPathProvider extends ContentProvider {
		/**
		 * Keeps the last cursor handed out, so a test can check that the caller closed it.
		 */
		static MatrixCursor last;
		@Override public boolean onCreate() { return true; }
		@Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			last = new MatrixCursor(new String[]{"_display_name"});
			last.addRow(new Object[]{"photo.jpg"});
			return last;
		}
		@Override public String getType(Uri uri) { return "image/jpeg"; }
		@Override public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override public int delete(Uri uri, String selection, String[] args) { return 0; }
		@Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}

	@Test
	public void pickWithoutFilePathIsAFailedPick() {
		Robolectric.setupContentProvider(NoPathProvider.class, "photos");
		Uri photo = Uri.parse("content://photos/1");
		Bitmap kept = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		AppConfig.bitmap = kept;
		// With cropDialog the pick fails, the cursor is closed and AppConfig.bitmap keeps its old
		// object; without the extra the pick fails too.
		assertEquals(Activity.RESULT_CANCELED, pick(new Intent().putExtra("cropDialog", true), photo).getResultCode());
		assertTrue(NoPathProvider.last.isClosed());
		assertSame(kept, AppConfig.bitmap);
		assertEquals(Activity.RESULT_CANCELED, pick(new Intent(), photo).getResultCode());
		// The loader given only this Uri and no path returns null and closes the cursor as well.
		assertNull(ExifBitmapLoader.loadScaledBitmap(RuntimeEnvironment.getApplication(), 100, 100, true, photo, null));
		assertTrue(NoPathProvider.last.isClosed());
	}
}
