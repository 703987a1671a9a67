/*
 * Saves a composed bitmap off the UI thread. onPreExecute shows a LoadingDialog stored in
 * activity.imageSaver, doInBackground trims transparent borders and writes the image through the
 * activity's saveImageToGallery, and onPostExecute dismisses the dialog. On success it records the
 * saved paths and opens Act_Share_Image; otherwise it shows a failure toast. saveSucceeded carries
 * the outcome from the background step to the UI step.
 */
package com.activity.blender;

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

public class SaveCollageTask extends AsyncTask<Void, Void, Void> 
{
	final Act_Blender activity;

	private Context context;
	private Bitmap bitmap;
	/**
	 * Dimensions are read once in the constructor, before any cropping, and are used only for the
	 * empty-bitmap check.
	 */
	private int width, height;
	private boolean saveSucceeded;

	public SaveCollageTask(final Act_Blender act_Blender,
			final Context applicationContext, final Bitmap bmp) {
		activity = act_Blender;
		this.context = applicationContext;
		this.width = bmp.getWidth();
		this.height = bmp.getHeight();
		this.bitmap = bmp;

	}

	// Trims the transparent border around the drawn content
	private Bitmap cropToContent(final Bitmap bitmap) {
		// The box starts inverted and each non-transparent pixel, meaning any nonzero ARGB value,
		// widens it; for example, in a 4x3 bitmap with content only at (1,0) and (2,2), the box is
		// left 1, right 2, top 0, bottom 2, giving a 2x3 crop.
		int top = bitmap.getHeight(), bottom = 0, left = bitmap.getWidth(), right = 0;
		for (int x = 0; x < bitmap.getWidth(); x++) {
			for (int y = 0; y < bitmap.getHeight(); y++) {
				final int pixel = bitmap.getPixel(x, y);
				if (pixel != Color.TRANSPARENT) {
					if (top > y)
						top = y;
					if (bottom < y)
						bottom = y;
					if (left > x)
						left = x;
					if (right < x)
						right = x;
				}
			}
		}
		// If no pixel has content, right stays 0 below left, so the original bitmap is returned
		// uncropped.
		if (right >= left && bottom >= top)
			return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom
					- top + 1);
		else
			return bitmap;
	}

	@Override
	protected Void doInBackground(final Void... params) {

		// A zero width or height skips cropping and saving, which leaves saveSucceeded false and
		// leads to the failure toast.
		if (width == 0 || height == 0) {
		} else {
			// Crop View to Content dimensions
			bitmap = cropToContent(bitmap);
			// The name joins the app name and the current time in milliseconds, so saves made in
			// different milliseconds get distinct names.
			AppConfig.savedFileName = context.getString(R.string.app_name)
					+ "_"
					+ ((Calendar.getInstance()).getTimeInMillis()) + "";
			saveSucceeded = activity.saveImageToGallery("", 100, bitmap);
		}
		return null;
	}

	@Override
	protected void onPostExecute(final Void result) {
		if (activity.imageSaver != null) {
			activity.imageSaver.dismiss();
		}
		if (saveSucceeded) {
			Toast.makeText(context, "Saving photo in your Creations",
					Toast.LENGTH_SHORT).show();
			activity.prefsEditor.putInt("sharecollage", 2);
			AppConfig.selectedPath = Environment
					.getExternalStorageDirectory()
					+ "/DCIM/"
					+ activity.getApplicationContext().getResources().getString(
							R.string.app_name)
					+ "/saved/"
					+ AppConfig.savedFileName + ".png";
			activity.prefsEditor.putString("path", Environment
					.getExternalStorageDirectory()
					+ "/dcim/"
					+ AppConfig.appName
					+ "/"
					+ AppConfig.savedFileName + ".png");
			activity.prefsEditor.commit();
			Intent i = new Intent(context, Act_Share_Image.class);
			context.startActivity(i);
			activity.showInterstitial();
		} else {
			Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();
		}

		super.onPostExecute(result);
	}

	@Override
	protected void onPreExecute() {
		activity.imageSaver = new LoadingDialog(activity);
		activity.imageSaver.setProgressText("Saving Photo...");
		activity.imageSaver.show();
		super.onPreExecute();
	}
}
