/*
 * Builds the crop screen in code. A CropView over the bitmap in Act_Slash.pickedImage fills the
 * space above a Crop button, and that button's listener passes the cropped result on.
 * Act_Slash.pickedImage must hold a bitmap before this activity starts. Back returns to Act_Slash.
 */
package com.theartofdev.edmodo.cropper.sample;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import unique.naturephotoeditor.naturephotoframe.naturephotoblender.Act_Slash;
import unique.naturephotoeditor.naturephotoframe.naturephotoblender.R;

// Crop step: the picked photo with a crop rectangle and a "Crop" button
public class MainActivity extends Activity {
    CropView cropView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        cropView = new CropView(this, Act_Slash.pickedImage);
        // Height 0 with weight 1 gives the crop view all the height the button leaves free.
        layout.addView(cropView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        Button cropButton = new Button(this);
        cropButton.setText(R.string.btn_crop);
        cropButton.setOnClickListener(new CropClickListener(this));
        layout.addView(cropButton);

        setContentView(layout);
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, Act_Slash.class));
        // finish() takes this screen off the back stack, so going back from Act_Slash does not
        // return to it.
        finish();
    }
}
