/*
 * Starts the system picker for any image as soon as it is created. It turns the returned Uri into
 * a file path and hands it back in the "path" extra. A cancelled pick, missing data, or a Uri
 * without a file path each end with RESULT_CANCELED. When the caller sets cropDialog, the photo is
 * also decoded into the shared AppConfig.bitmap, scaled to the screen, with width and height
 * swapped for landscape.
 */
package com.activity.image.picker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.activity.save.image.AppConfig;

// Asks Android for an image and returns its file path in the "path" extra
public class Act_Image_Picker extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // Request code 1 is the only request this activity makes, so onActivityResult does not
        // check it.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        String path = getPath(data.getData());
        if (path == null) {
            // no file behind the picked item: as if nothing was picked
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        if (getIntent().getBooleanExtra("cropDialog", false)) {
            // portLand: 1 portrait, 2 landscape, 3 frame
            if (getIntent().getIntExtra("portLand", 1) == 2)
                AppConfig.bitmap = ExifBitmapLoader.loadScaledBitmap(this, AppConfig.screenHeight,
                        AppConfig.screenWidth, false, null, path);
            else
                AppConfig.bitmap = ExifBitmapLoader.loadScaledBitmap(this, AppConfig.screenWidth,
                        AppConfig.screenHeight, false, null, path);
        }
        Intent result = new Intent();
        result.putExtra("path", path);
        setResult(RESULT_OK, result);
        finish();
    }

    // File path of a content or file Uri
    private String getPath(Uri uri) {
        // For a file Uri the path part already is the file path; any other non-content scheme
        // takes the same route.
        if (!"content".equals(uri.getScheme()))
            return uri.getPath();
        String path = null;
        Cursor cursor = getContentResolver().query(uri,
                new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
        // When the provider has no DATA column or no row, path stays null and the pick is treated
        // as cancelled.
        int column = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        if (cursor.moveToFirst() && column >= 0)
            path = cursor.getString(column);
        cursor.close();
        return path;
    }
}
