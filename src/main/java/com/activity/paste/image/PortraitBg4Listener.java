/*
 * Replaces the portrait activity's background image with one fixed drawable whenever the attached
 * view is clicked.
 */
package com.activity.paste.image;

import android.view.View;

import unique.naturephotoeditor.naturephotoframe.naturephotoblender.R;

class PortraitBg4Listener implements View.OnClickListener {
	final Act_Paste_Crop_Image_Portrait activity;
	 PortraitBg4Listener(Act_Paste_Crop_Image_Portrait act) {
		this.activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.backgroundImage.setImageResource(R.drawable.big_bg_portrait_1_4);
	}

}
