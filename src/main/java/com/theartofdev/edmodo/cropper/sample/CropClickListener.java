/*
 * Stores the cropped region in the shared Act_Slash.pickedImage before opening Act_Eraser, then
 * finishes the crop activity so it leaves the back stack.
 */
package com.theartofdev.edmodo.cropper.sample;

import android.content.Intent;
import android.view.View;

import unique.naturephotoeditor.naturephotoframe.naturephotoblender.Act_Eraser;
import unique.naturephotoeditor.naturephotoframe.naturephotoblender.Act_Slash;

class CropClickListener implements View.OnClickListener {
    final MainActivity activity;

    CropClickListener(MainActivity main) {
        activity = main;
    }

    @Override
    public void onClick(View view) {
        Act_Slash.pickedImage = activity.cropView.getCroppedBitmap();
        activity.startActivity(new Intent(activity, Act_Eraser.class));
        activity.finish();
    }
}
