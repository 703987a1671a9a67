/*
 * Robolectric tests, with native graphics, for Act_Feather. start places a 200×200 cut-out in
 * Act_Eraser.finalBitmap: an opaque red square at 50..149 on a transparent ground. The tests cover
 * feathering from the smoothness slider, saving to the app's DCIM folder and opening the crop
 * gallery, saveBitmap replacing a file and failing, and the background colour choices. Background
 * work is awaited by polling idle, which sleeps 50 ms and then runs the main looper.
 */
package unique.naturephotoeditor.naturephotoframe.naturephotoblender;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.activity.save.image.Act_Saved_Crop_Image;
import com.activity.save.image.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSeekBar;

import java.io.File;
import java.io.FileInputStream;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeatherTest {
	private Act_Feather activity;

	@Before
	public void start() {
		// a cut-out: an opaque red square with hard edges on a transparent ground
		Act_Eraser.finalBitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		for (int x = 50; x < 150; x++)
			for (int y = 50; y < 150; y++)
				Act_Eraser.finalBitmap.setPixel(x, y, Color.RED);
		activity = Robolectric.buildActivity(Act_Feather.class).setup().get();
	}

	private Bitmap preview() {
		// The bitmap currently shown in imgFeathers2.
		return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.imgFeathers2)).getDrawable()).getBitmap();
	}

	private void idle() throws InterruptedException {
		Thread.sleep(50);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void lettingGoOfTheSliderFeathersTheEdge() throws Exception {
		SeekBar seekBar = activity.findViewById(R.id.seekBarSmooth);
		// setProgress alone does not call onStopTrackingTouch, so the listener is fetched from the
		// shadow and called by hand, as on release of the slider.
		SeekBar.OnSeekBarChangeListener listener = ((ShadowSeekBar) shadowOf(seekBar)).getOnSeekBarChangeListener();
		seekBar.setProgress(10);
		listener.onStopTrackingTouch(seekBar);
		// Waits up to 100 × 50 ms until the preview stops being the original bitmap object.
		for (int i = 0; i < 100 && preview() == Act_Eraser.finalBitmap; i++)
			idle();
		Bitmap feathered = preview();
		assertNotSame(Act_Eraser.finalBitmap, feathered);
		assertEquals(255, Color.alpha(feathered.getPixel(100, 100)));
		assertEquals(Color.RED, feathered.getPixel(100, 100));
		int soft = 0;
		// Row 100 from x 40 to 69 crosses the square's left edge at x 50. More than 3 partly
		// transparent pixels there show the edge was softened, while the centre stays opaque red.
		for (int x = 40; x < 70; x++) {
			int alpha = Color.alpha(feathered.getPixel(x, 100));
			if (alpha > 0 && alpha < 255)
				soft++;
		}
		assertTrue("no soft pixels at the edge", soft > 3);

		// back to 0: the cut-out as it is, without a blur
		seekBar.setProgress(0);
		listener.onStopTrackingTouch(seekBar);
		// At 0 the original object itself is shown at once, with no waiting.
		assertSame(Act_Eraser.finalBitmap, preview());
	}

	@Test
	public void saveAndEditWritesTheCutOutAndOpensTheList() throws Exception {
		activity.findViewById(R.id.ibSave).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent next = null;
		// Polls up to 200 times for the activity the save starts.
		for (int i = 0; i < 200 && next == null; i++) {
			idle();
			next = shadowOf(activity).getNextStartedActivity();
		}
		assertEquals(Act_Saved_Crop_Image.class.getName(), next.getComponent().getClassName());
		String appName = activity.getString(R.string.app_name);
		assertTrue(AppConfig.savedFileName.startsWith(appName + "_"));
		// The path is DCIM/<app_name>/<savedFileName>.png under external storage.
		File file = new File(Environment.getExternalStorageDirectory(),
				"DCIM/" + appName + "/" + AppConfig.savedFileName + ".png");
		Bitmap saved;
		try (FileInputStream in = new FileInputStream(file)) {
			saved = BitmapFactory.decodeStream(in);
		}
		// the transparent border is trimmed: what is left is the red square
		assertTrue(saved.getWidth() < activity.findViewById(R.id.relativeFeathers3).getWidth());
		assertEquals(Color.RED, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
		assertTrue(Color.alpha(saved.getPixel(0, saved.getHeight() / 2)) > 0);
		assertTrue(Color.alpha(saved.getPixel(saved.getWidth() / 2, 0)) > 0);
	}

	@Test
	public void saveReplacesTheFileAndReportsAFailedOpen() throws Exception {
		File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/" + activity.getString(R.string.app_name));
		AppConfig.savedFileName = "same";
		// Two saves under the same name succeed. The file then decodes 40 wide, so the second save
		// replaced the first.
		assertTrue(activity.saveBitmap("", 100, Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888)));
		assertTrue(activity.saveBitmap("", 100, Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888)));
		assertEquals(40, BitmapFactory.decodeFile(new File(dir, "same.png").getPath()).getWidth());

		// a folder stands where the file would go: it cannot be opened
		AppConfig.savedFileName = "taken";
		// A directory named taken.png blocks the file, and saveBitmap returns false.
		assertTrue(new File(dir, "taken.png").mkdirs());
		assertFalse(activity.saveBitmap("", 100, Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888)));
	}

	@Test
	public void colourChoicesPaintTheBackground() throws Exception {
		View area = activity.findViewById(R.id.relativeFeathers3);
		View colours = activity.findViewById(R.id.relativeColor2);
		// relativeColors opens the palette, and featherColor15 paints the area white.
		activity.findViewById(R.id.relativeColors).performClick();
		assertEquals(View.VISIBLE, colours.getVisibility());
		activity.findViewById(R.id.featherColor15).performClick();
		assertEquals(Color.WHITE, ((ColorDrawable) area.getBackground()).getColor());

		activity.findViewById(R.id.ibColorFeathers).performClick();
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		// With the picker's first slider at 0, accepting gives cyan. The colour lands on the
		// area's background and on activity.featherColor.
		firstSeekBar(picker.getWindow().getDecorView()).setProgress(0);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Color.CYAN, ((ColorDrawable) area.getBackground()).getColor());
		assertEquals(Color.CYAN, activity.featherColor);

		// ibColorOk hides the palette again.
		activity.findViewById(R.id.ibColorOk).performClick();
		assertEquals(View.GONE, colours.getVisibility());
	}

	/**
	 * Depth-first search for the first SeekBar under view, returning null when there is none.
	 */
	private static SeekBar firstSeekBar(View view) {
		if (view instanceof SeekBar)
			return (SeekBar) view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				SeekBar found = firstSeekBar(((ViewGroup) view).getChildAt(i));
				if (found != null)
					return found;
			}
		return null;
	}
}
