/*
 * Click handler that only calls the activity's toggleBackgroundPanel and keeps no state beyond the
 * activity reference.
 */
package com.activity.paste.image;

import android.view.View;

class CropClickListener implements View.OnClickListener {

	final Act_Paste_Crop_Image_Landscape activity;

	CropClickListener(Act_Paste_Crop_Image_Landscape activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.toggleBackgroundPanel();
	}
}
