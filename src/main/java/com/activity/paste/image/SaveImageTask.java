/*
 * Saves the landscape editor's composed bitmap off the main thread and then opens the share
 * screen. onPreExecute shows a LoadingDialog kept in activity.imageSaver. doInBackground trims
 * fully transparent borders, builds a timestamped name in AppConfig.savedFileName and calls the
 * activity's saveBitmapToFile, keeping the result in saved. onPostExecute dismisses the dialog. On
 * success it writes the share preferences and AppConfig.selectedPath, then starts Act_Share_Image;
 * otherwise it shows a failure toast.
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

public class SaveImageTask extends AsyncTask<Void, Void, Void> {
  final Act_Paste_Crop_Image_Landscape activity;
  private boolean saved;
  
  private Bitmap bitmap;
  
  private Context context;

  /**
   * Read in the constructor; a zero width or height makes the background step skip saving, which
   * leaves saved false, so the user sees "Saving Failed".
   */
  private int imageWidth,imageHeight;
  
  public SaveImageTask(Act_Paste_Crop_Image_Landscape activity, Context context, Bitmap layoutBitmap) {
      this.activity = activity;
      this.context = context;
      this.imageWidth = layoutBitmap.getWidth();
      this.imageHeight = layoutBitmap.getHeight();
      bitmap = layoutBitmap;
  }

  // Crops the bitmap to the bounding box of its non-transparent pixels.
  private Bitmap cropTransparentEdges(Bitmap src) {
	  // The box starts inverted, with the minimums at the far edge and the maximums at 0, so the
	  // first opaque pixel found sets all four bounds.
	  int w0 = src.getWidth();
	  int h0 = src.getHeight();
	  int xMin = w0;
	  int xMax = 0;
	  int yMin = h0;
	  int yMax = 0;
	  for(int i = 0; i < src.getWidth(); i++) {
		  for(int j = 0; j < src.getHeight(); j++) {
			  int px = src.getPixel(i, j);
			  // Only the packed value Color.TRANSPARENT (0) counts as empty; a pixel with zero
			  // alpha but nonzero colour bits still counts as content.
			  if(px != Color.TRANSPARENT) {
				  if(yMin > j) {
					  yMin = j;
				  }
				  if(yMax < j) {
					  yMax = j;
				  }
				  if(xMin > i) {
					  xMin = i;
				  }
				  if(xMax < i) {
					  xMax = i;
				  }
			  }
		  }
	  }
	  // Example: opaque pixels only in columns 10 to 19 and rows 5 to 8 give xMin 10 and xMax 19,
	  // so w = 10 and h = 4.
	  int w = xMax - xMin + 1;
	  int h = yMax - yMin + 1;
	  // When no pixel is opaque the bounds stay inverted, for example xMin equal to the width and
	  // xMax 0, and the source is returned uncropped.
	  if(xMax >= xMin && yMax >= yMin) {
		  return Bitmap.createBitmap(src, xMin, yMin, w, h);
	  } else {
		  return src;
	  }
  }

  protected Void saveImage(Void... arg) {
  if (imageWidth != 0 && imageHeight != 0) {
	  bitmap = cropTransparentEdges(bitmap);
	  AppConfig.savedFileName = context.getString(R.string.app_name) + "_"
			  + Calendar.getInstance().getTimeInMillis();
	  // Runs on the worker thread; the boolean result is read later by onSaveFinished on the main
	  // thread.
	  saved = activity.saveBitmapToFile("", 100, bitmap);
  }
  return null;
}

protected void onSaveFinished(Void arg0) {
	if (activity.imageSaver != null) {
		activity.imageSaver.dismiss();
	}
	// On success the "sharecollage" and "path" preferences are committed before the share activity
	// is started.
	if (saved) {
		Toast.makeText(context, "Saving photo in your Creations", Toast.LENGTH_SHORT)
				.show();
		activity.prefsEditor.putInt("sharecollage", 2);
		
		AppConfig.selectedPath = Environment
				.getExternalStorageDirectory()
				+ "/DCIM/"
				+ activity.getApplicationContext().getResources()
						.getString(R.string.app_name)
				+ "/saved/"
				+ AppConfig.savedFileName + ".png";
		activity.prefsEditor
				.putString(
						"path",
						Environment.getExternalStorageDirectory()
								+ "/dcim/" + AppConfig.appName
								+ "/" + AppConfig.savedFileName
								+ ".png");
		activity.prefsEditor.commit();		

		Intent intent = new Intent(context, Act_Share_Image.class);
		context.startActivity(intent);
		activity.showInterstitialAd();
	} else {
		Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();
	}

	// onSaveFinished is reached from the onPostExecute override, and this line hands on to
	// AsyncTask's own onPostExecute.
	super.onPostExecute(arg0);
}

  @Override
  protected Void doInBackground(Void... arg0) {
      return saveImage(arg0);
  }

  @Override
  protected void onPostExecute(Void arg0) {
      onSaveFinished(arg0);
  }

  @Override
  protected void onPreExecute() {
	  // Created on the main thread before doInBackground starts, and stored in the activity so
	  // onSaveFinished can dismiss it.
	  activity.imageSaver = new LoadingDialog(activity);
	  activity.imageSaver.setProgressText("Saving Photo...");
	  activity.imageSaver.show();
	  super.onPreExecute();
  }
}
