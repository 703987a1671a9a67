/*
 * Sets the landscape screen's background image view to the drawable big_bg_landscape_1_8 when
 * clicked. It keeps no state of its own beyond the activity reference.
 */
package com.activity.paste.image;

import android.view.View;

import unique.naturephotoeditor.naturephotoframe.naturephotoblender.R;

class LandscapeBg8Listener implements View.OnClickListener {
    final Act_Paste_Crop_Image_Landscape landscape;

    LandscapeBg8Listener(Act_Paste_Crop_Image_Landscape landscape) {
        this.landscape = landscape;
    }

    @Override
    public void onClick(View v) {
        landscape.backgroundImage
                .setImageResource(R.drawable.big_bg_landscape_1_8);
    }
}
