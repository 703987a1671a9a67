/*
 * Saves a bitmap off the UI thread and then opens the share screen. onPreExecute puts a progress
 * dialog in frame.imageSaver; doInBackground crops the image to its non-transparent area, names
 * the file and calls frame.saveBitmap; onPostExecute dismisses the dialog and, on success, stores
 * the paths in preferences and starts Act_Share_Image. The saved flag carries the result from the
 * background thread to onPostExecute.
 */
package com.activity.frame;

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
    /**
     * Size captured at construction, before cropping; a zero width or height skips the save.
     */
    private int bitmapWidth;
    private int bitmapHeight;
    private Context context;
    private Bitmap bitmap;
    private boolean saved;
    final Act_Frame frame;

    public SaveImageTask(Act_Frame frame, Context context, Bitmap image) {
        super();
        this.frame = frame;
        this.context = context;
        this.bitmapWidth = image.getWidth();
        this.bitmapHeight = image.getHeight();
        this.bitmap = image;
    }

    /**
     * Finds the bounding box of pixels that are not Color.TRANSPARENT, which is exactly 0, by
     * reading every pixel, so the cost grows with width times height.
     */
    private Bitmap cropToContent(Bitmap image) {
        int xImageMin = image.getWidth();
        int yImageMin = image.getHeight();
        int xImageMax = 0;
        int yImageMax = 0;
        for(int x = 0; x < image.getWidth(); x++) {
            for(int y = 0; y < image.getHeight(); y++) {
                if(image.getPixel(x, y) != Color.TRANSPARENT) {
                    yImageMin = yImageMin > y ? y : yImageMin;
                    yImageMax = yImageMax < y ? y : yImageMax;
                    xImageMin = xImageMin > x ? x : xImageMin;
                    xImageMax = xImageMax < x ? x : xImageMax;
                }
            }
        }
        // For a 100x80 image whose content spans x 10 to 19 and y 5 to 9, this gives a 10x5 crop
        // at (10,5).
        int xImageSize = xImageMax - xImageMin + 1;
        int yImageSize = yImageMax - yImageMin + 1;
        // With no content pixels the maxima stay 0 and the minima stay at width and height, so
        // this fails and the image is returned uncropped.
        if(xImageMax >= xImageMin && yImageMax >= yImageMin) {
            Bitmap croppedImage = Bitmap.createBitmap(image, xImageMin, yImageMin,
                    xImageSize, yImageSize);
            return croppedImage;
        }
        else {
            return image;
        }
    }

    @Override
    protected Void doInBackground(Void... params) {
        // When skipped, saved stays false and onPostExecute shows the failure toast.
        if ((bitmapWidth != 0) && (bitmapHeight != 0)) {

            bitmap = cropToContent(bitmap);

            // The name is shared through AppConfig.savedFileName, which onPostExecute reads to
            // build both stored paths.
            AppConfig.savedFileName = context.getString(R.string.app_name) + "_"
                    + Calendar.getInstance().getTimeInMillis();
            saved = frame.saveBitmap("", 100, bitmap);


        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // The dialog is dismissed before either outcome is reported.
        if (frame.imageSaver != null) {
            frame.imageSaver.dismiss();
        }
        if (saved) {
            Toast.makeText(context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();

            // These editor writes persist only through the commit below, which runs before the
            // share screen starts.
            frame.prefsEditor.putInt("sharecollage", 2);
            AppConfig.selectedPath = Environment.getExternalStorageDirectory()
                    + "/DCIM/"
                    + frame.getApplicationContext().getResources().getString(R.string.app_name)+"/saved/"
                    + AppConfig.savedFileName + ".png";
            frame.prefsEditor.putString("path",
                    Environment.getExternalStorageDirectory() + "/dcim/"
                            + AppConfig.appName + "/" + AppConfig.savedFileName
                            + ".png");

            frame.prefsEditor.commit();

            Intent in = new Intent(context, Act_Share_Image.class);
            context.startActivity(in);
            frame.showInterstitial();
        }
        else
        {
            Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(result);
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground, so the dialog is showing during the crop
        // and save.
        frame.imageSaver = new LoadingDialog(frame);
        frame.imageSaver.setProgressText("Saving Photo...");
        frame.imageSaver.show();
        super.onPreExecute();
    }

}
