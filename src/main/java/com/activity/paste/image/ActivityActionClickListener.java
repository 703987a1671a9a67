/*
 * Forwards each click on the attached view to the portrait activity's toggleBackgroundPanel
 * method, keeping only a reference to that activity.
 */
package com.activity.paste.image;

import android.view.View;

class ActivityActionClickListener implements View.OnClickListener {
	final Act_Paste_Crop_Image_Portrait activity;
	 ActivityActionClickListener(Act_Paste_Crop_Image_Portrait act) {
		this.activity = act;
	}

    @Override
    public void onClick(View v) {
        activity.toggleBackgroundPanel();
    }
}
