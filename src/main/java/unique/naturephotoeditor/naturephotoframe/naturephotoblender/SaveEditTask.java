/*
 * Saves a cut-out off the main thread. A loading dialog shows first. The background step then
 * trims the transparent border, names the file after the app and the current time in
 * AppConfig.savedFileName, and saves it through the feather activity. Back on the main thread the
 * dialog closes and either the saved cut-outs screen opens or a failure toast shows; the saved
 * flag carries the result between the two steps.
 */
package unique.naturephotoeditor.naturephotoframe.naturephotoblender;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.widget.Toast;

import com.activity.save.image.Act_Saved_Crop_Image;
import com.activity.save.image.AppConfig;
import com.activity.save.image.LoadingDialog;

import java.util.Calendar;

class SaveEditTask extends AsyncTask<Void, Void, Void> {
    final Act_Feather featherActivity;

    private Context context;
    private Bitmap bitmap;
    private boolean saved;
    private LoadingDialog loadingDialog;

    SaveEditTask(Act_Feather feather, Context context, Bitmap bitmap) {
        featherActivity = feather;
        this.context = context;
        this.bitmap = bitmap;
    }

    // Trims the transparent border around the cut-out
    private Bitmap cropToContent(Bitmap bmp) {
        // Bounds start inverted so the first non-empty pixel sets them; if none is found they stay
        // inverted and the bitmap is returned whole.
        int top = bmp.getHeight(), bottom = 0, left = bmp.getWidth(), right = 0;
        for (int x = 0; x < bmp.getWidth(); x++) {
            for (int y = 0; y < bmp.getHeight(); y++) {
                // Only the value 0 counts as empty; a pixel with zero alpha but other colour bits
                // set counts as content.
                if (bmp.getPixel(x, y) != Color.TRANSPARENT) {
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                }
            }
        }
        if (right >= left && bottom >= top)
            return Bitmap.createBitmap(bmp, left, top, right - left + 1, bottom - top + 1);
        return bmp;
    }

    @Override
    protected void onPreExecute() {
        loadingDialog = new LoadingDialog(featherActivity);
        loadingDialog.setProgressText("Saving Photo...");
        loadingDialog.show();
    }

    @Override
    protected Void doInBackground(Void... params) {
        bitmap = cropToContent(bitmap);
        // The time in milliseconds makes each save's name different from the ones before.
        AppConfig.savedFileName = context.getString(R.string.app_name) + "_"
                + Calendar.getInstance().getTimeInMillis();
        saved = featherActivity.saveBitmap("", 100, bitmap);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        loadingDialog.dismiss();
        if (saved) {
            Toast.makeText(context, "Saving photo in your Cut-outs", Toast.LENGTH_SHORT).show();
            context.startActivity(new Intent(context, Act_Saved_Crop_Image.class));
        } else {
            Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();
        }
    }
}
