/*
 * Runs the save of a finished portrait image as an AsyncTask. A loading dialog opens first. The
 * background thread trims transparent borders from the bitmap and saves it through the portrait
 * activity. On the UI thread, the task then records the file path in preferences and opens the
 * share screen, or shows a failure toast. The task shares the dialog, the preferences editor and
 * AppConfig fields with the portrait activity.
 */
package com.activity.paste.image;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import java.util.Calendar;

import com.activity.save.image.AppConfig;
import com.activity.save.image.LoadingDialog;

import unique.naturephotoeditor.naturephotoframe.naturephotoblender.Act_Share_Image;
import unique.naturephotoeditor.naturephotoframe.naturephotoblender.R;

public class SaveCroppedImageTask extends AsyncTask<Void, Void, Void> {

	/**
	 * Captured in the constructor, so a null bitmap fails at construction rather than in the
	 * background.
	 */
	private int imageWidth;
	private int imageHeight;
	/**
	 * Written by saveImage on the worker thread and read by showResult after onPostExecute. It
	 * stays false if nothing was saved.
	 */
	private boolean saved;
	private Bitmap bitmap;
	private Context context;
	final Act_Paste_Crop_Image_Portrait portrait;

	public SaveCroppedImageTask(Act_Paste_Crop_Image_Portrait portrait,
			Context context, Bitmap bitmap) {
		this.portrait = portrait;
		this.context = context;
		this.imageWidth = bitmap.getWidth();
		this.imageHeight = bitmap.getHeight();
		this.bitmap = bitmap;
	}

	// Crops the bitmap to the bounding box of its non-transparent pixels
	private Bitmap trimTransparent(Bitmap bmp) {
		int imgHeight = bmp.getHeight();
		int imgWidth = bmp.getWidth();
		int smallX = 0;
		int largeX = 0;
		int smallY = imgHeight;
		int largeY = 0;
		int i = 0;
		int j = 0;
		int cropHeight = 0;
		int cropWidth = 0;

		// smallX starts at the full width and largeX at 0, so any non-transparent pixel pulls both
		// bounds inward from those extremes.
		smallX = imgWidth;

		// Every pixel is read once, column by column, with getPixel. The cost therefore grows with
		// width times height.
		for (i = 0; i < bmp.getWidth(); i++) {
			for (j = 0; j < bmp.getHeight(); j++) {
				if (bmp.getPixel(i, j) != Color.TRANSPARENT) {
					smallY = (smallY > j) ? j : smallY;
					largeY = (largeY < j) ? j : largeY;
					smallX = (smallX > i) ? i : smallX;
					largeX = (largeX < i) ? i : largeX;
				}
			}
		}
		// For a 10×10 bitmap whose only opaque pixels are at (2,3) and (5,7), the bounds are x
		// 2..5 and y 3..7, which gives a crop width of 4 and a height of 5.
		cropHeight = largeY - smallY + 1;
		cropWidth = largeX - smallX + 1;
		// When every pixel is transparent, smallX stays at the width and largeX at 0, so this test
		// fails and the original bitmap is returned uncropped.
		if (largeY >= smallY && largeX >= smallX) {
			bmp = Bitmap.createBitmap(bmp, smallX, smallY, cropWidth, cropHeight);
		}
		return bmp;

	}

	protected Void saveImage(Void... arg0) {
		// A zero-sized bitmap skips trimming and saving, which leaves saved false.
		if (this.imageWidth != 0 && this.imageHeight != 0) {
			bitmap = trimTransparent(bitmap);
			// The file name is the app name, an underscore and the current time in milliseconds.
			// showResult reuses the same name when it builds the saved path.
			AppConfig.savedFileName = context.getString(R.string.app_name) + "_"
					+ Calendar.getInstance().getTimeInMillis();
			// Quality 100 is passed along with the trimmed bitmap, and the boolean result decides
			// which toast showResult shows.
			saved = portrait.saveImage("", 100, bitmap);
		}

		return null;
	}

	protected void showResult(Void result) {
		// Dismiss dialog Box after Saving Image
		if (portrait.imageSaver != null) {
			portrait.imageSaver.dismiss();
		}
		if (saved) {
			// If image is saved successfully
			Toast.makeText(context, "Saving photo in your Creations",
					Toast.LENGTH_SHORT).show();
			// The preferences are queued on the editor, and the commit below writes them.
			portrait.prefsEditor.putInt("sharecollage", 2);
			AppConfig.selectedPath = Environment
					.getExternalStorageDirectory()
					+ "/DCIM/"
					+ portrait.getApplicationContext().getResources()
							.getString(R.string.app_name)
					+ "/saved/"
					+ AppConfig.savedFileName
					+ ".png";
			portrait.prefsEditor.putString(
					"path",
					Environment.getExternalStorageDirectory()
							+ "/dcim/"
							+ portrait.getApplicationContext().getResources()
									.getString(R.string.app_name) + "/saved/"
							+ AppConfig.savedFileName + ".png");
			// commit writes synchronously, so the preferences are stored before the share activity
			// is started.
			portrait.prefsEditor.commit();
			Intent intent = new Intent(context, Act_Share_Image.class);
			context.startActivity(intent);
			portrait.showInterstitialAd();
		} else {
			// If image is not saved
			Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(result);
	}

	@Override
	protected void onPreExecute() {
		// The dialog is created and shown on the UI thread before doInBackground begins.
		portrait.imageSaver = new LoadingDialog(portrait);
		portrait.imageSaver.setProgressText("Saving Photo...");
		portrait.imageSaver.show();

		super.onPreExecute();
	}

	@Override
	protected Void doInBackground(Void... params) {
		// Runs off the UI thread. It must not touch views, which is why all UI work happens in
		// showResult.
		return saveImage(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		showResult(result);
	}
}
