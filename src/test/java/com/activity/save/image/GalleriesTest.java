/*
 * Robolectric tests for the two saved-image galleries. Act_Saved_Crop_Image lists the PNGs in the
 * app's DCIM folder, and Act_Saved_Cut_Image lists those in its "saved" subfolder. Each test
 * writes files with chosen modification times through folder and png, and opens a screen. It
 * checks the grid's order with grid, then drives the confirmation dialogs with answer. The crop
 * list offers the eraser or deletion. The cut list opens a viewer that can share or delete the
 * shown file.
 */
package com.activity.save.image;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

import unique.naturephotoeditor.naturephotoframe.naturephotoblender.Act_Eraser;
import unique.naturephotoeditor.naturephotoframe.naturephotoblender.Act_Share_Image;
import unique.naturephotoeditor.naturephotoframe.naturephotoblender.Act_Show_Image;
import unique.naturephotoeditor.naturephotoframe.naturephotoblender.Act_Slash;
import unique.naturephotoeditor.naturephotoframe.naturephotoblender.R;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GalleriesTest {

	/**
	 * Builds external storage/DCIM/<app_name><sub> and creates it with any missing parents. With
	 * sub "" this is the app folder, and with "/saved" it is its subfolder; a folder that already
	 * exists is left as it is.
	 */
	private static File folder(String sub) {
		File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/"
				+ RuntimeEnvironment.getApplication().getString(R.string.app_name) + sub);
		dir.mkdirs();
		return dir;
	}

	/**
	 * The bitmap's width tells later asserts which file an activity opened, since each test gives
	 * its files different widths. The modification time sets where the file falls in the
	 * newest-first order.
	 */
	private static File png(File dir, String name, int width, long modified) throws Exception {
		File file = new File(dir, name);
		Bitmap bitmap = Bitmap.createBitmap(width, 20, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.BLUE);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		file.setLastModified(modified);
		return file;
	}

	// the grid lists the files newest first
	private static GridView grid(Activity activity, File... expected) {
		GridView grid = activity.findViewById(R.id.gvDisplayCropImage);
		// The count must match exactly, so a file in the other gallery's folder or a non-image
		// file that got listed would fail here.
		assertEquals(expected.length, grid.getAdapter().getCount());
		for (int i = 0; i < expected.length; i++)
			assertEquals(expected[i].getPath(), ((GalleryItem) grid.getAdapter().getItem(i)).getPath());
		return grid;
	}

	/**
	 * Clicks a button of the most recently shown AlertDialog. It then runs the main looper's
	 * queued work, so started activities and deletions are done before the caller asserts.
	 */
	private static void answer(int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void emptyFoldersShowTheEmptyText() throws Exception {
		// The "saved" folder holds only a text file, and the app folder holds only that subfolder.
		// Both screens must therefore treat their folder as empty.
		new File(folder("/saved"), "notes.txt").createNewFile();
		Activity[] screens = {Robolectric.buildActivity(Act_Saved_Crop_Image.class).setup().get(),
				Robolectric.buildActivity(Act_Saved_Cut_Image.class).setup().get()};
		for (Activity screen : screens) {
			assertEquals(View.VISIBLE, screen.findViewById(R.id.txtDisplayCropImage).getVisibility());
			assertEquals(View.GONE, screen.findViewById(R.id.gvDisplayCropImage).getVisibility());
		}
	}

	@Test
	public void cutOutsEditAndDelete() throws Exception {
		File dir = folder("");
		// older is at 1e12 ms and newer at 2e12 ms. c.png, in the other gallery's folder, is
		// newest of all at 3e12 ms, so it would come first if it were listed by mistake.
		File older = png(dir, "a.png", 30, 1_000_000_000_000L);
		File newer = png(dir, "b.png", 40, 2_000_000_000_000L);
		png(folder("/saved"), "c.png", 50, 3_000_000_000_000L);

		Activity list = Robolectric.buildActivity(Act_Saved_Crop_Image.class).setup().get();
		// Position 0 is b.png, 40 pixels wide. The positive answer must hand that bitmap to the
		// eraser through Act_Slash.pickedImage.
		grid(list, newer, older).performItemClick(null, 0, 0);
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals(Act_Eraser.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
		assertEquals(40, Act_Slash.pickedImage.getWidth());

		// A fresh screen is opened because the previous one has already started the eraser.
		// Position 1 is a.png, and the negative answer deletes only that file and then opens
		// Act_Slash.
		list = Robolectric.buildActivity(Act_Saved_Crop_Image.class).setup().get();
		grid(list, newer, older).performItemClick(null, 1, 1);
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(older.exists());
		assertTrue(newer.exists());
		assertEquals(Act_Slash.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void creationsShowShareAndDelete() throws Exception {
		File dir = folder("/saved");
		File newer = png(dir, "a.png", 30, 2_000_000_000_000L);
		File older = png(dir, "b.png", 40, 1_000_000_000_000L);
		png(folder(""), "c.png", 50, 3_000_000_000_000L);

		Activity list = Robolectric.buildActivity(Act_Saved_Cut_Image.class).setup().get();
		// In this folder a.png is the newer file, so position 0 is the 30-pixel-wide image, and
		// the viewer built from the captured intent must show it.
		grid(list, newer, older).performItemClick(null, 0, 0);
		Intent show = shadowOf(list).getNextStartedActivity();
		Activity shown = Robolectric.buildActivity(Act_Show_Image.class, show).setup().get();
		ImageView image = shown.findViewById(R.id.imgImageDisplay);
		assertEquals(30, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());

		shown.findViewById(R.id.linearShare).performClick();
		Intent share = shadowOf(shown).getNextStartedActivity();
		Activity sharing = Robolectric.buildActivity(Act_Share_Image.class, share).setup().get();
		sharing.findViewById(R.id.linearShareBitmap).performClick();
		Intent chooser = shadowOf(sharing).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/*", send.getType());
		assertEquals(Uri.fromFile(newer), send.getParcelableExtra(Intent.EXTRA_STREAM));

		shown.findViewById(R.id.linearDelete).performClick();
		// The negative answer to the delete prompt keeps the file. The positive answer deletes
		// only the shown file and closes the viewer.
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(newer.exists());
		shown.findViewById(R.id.linearDelete).performClick();
		answer(DialogInterface.BUTTON_POSITIVE);
		assertFalse(newer.exists());
		assertTrue(older.exists());
		assertTrue(shown.isFinishing());
	}

	// returning to a gallery first seen empty shows what was saved meanwhile
	@Test
	public void galleriesShowASaveMadeAfterAnEmptyVisit() throws Exception {
		// Index 0 pairs the crop gallery with the app folder, and index 1 pairs the cut gallery
		// with "saved".
		Class<?>[] screens = {Act_Saved_Crop_Image.class, Act_Saved_Cut_Image.class};
		String[] folders = {"", "/saved"};
		for (int i = 0; i < 2; i++) {
			// The screen is set up before its folder holds anything. The file is written
			// afterwards, and pause/resume stands for returning to the screen.
			ActivityController<? extends Activity> screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class)).setup();
			File saved = png(folder(folders[i]), "new.png", 30, 1_000_000_000_000L);
			screen.pause().resume();
			assertEquals(View.VISIBLE, grid(screen.get(), saved).getVisibility());
			assertEquals(View.GONE, screen.get().findViewById(R.id.txtDisplayCropImage).getVisibility());
		}
	}

	// a file standing where a gallery's folder would be: nothing to list
	@Test
	public void aFileInPlaceOfTheFolderShowsTheEmptyText() throws Exception {
		// First a plain file named "saved" stands in for the cut gallery's folder. After that
		// screen is built, that file is removed so the now-empty app folder can be deleted and
		// replaced by a plain file for the crop gallery.
		File dir = folder(""), saved = new File(dir, "saved");
		saved.createNewFile();
		Activity cut = Robolectric.buildActivity(Act_Saved_Cut_Image.class).setup().get();
		saved.delete();
		dir.delete();
		dir.createNewFile();
		Activity crop = Robolectric.buildActivity(Act_Saved_Crop_Image.class).setup().get();
		for (Activity screen : new Activity[]{cut, crop})
			assertEquals(View.VISIBLE, screen.findViewById(R.id.txtDisplayCropImage).getVisibility());
	}
}
