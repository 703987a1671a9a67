/*
 * Sets the landscape activity's background image to one fixed drawable on click, so each press
 * replaces whatever background was shown before.
 */
package com.activity.paste.image;

import android.view.View;

import unique.naturephotoeditor.naturephotoframe.naturephotoblender.R;

class LandscapeBg2Listener implements View.OnClickListener {
	final Act_Paste_Crop_Image_Landscape activity;
	 LandscapeBg2Listener(Act_Paste_Crop_Image_Landscape act) {
		this.activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.backgroundImage.setImageResource(R.drawable.big_bg_landscape_1_2);
	}

}
