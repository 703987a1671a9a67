/*
 * Click handler that first hides the activity's background scroll panel, then asks the activity to
 * show its text dialog.
 */
package com.activity.paste.image;

import android.view.View;

class HideBoxAndShowTextClickListener implements View.OnClickListener {

	final Act_Paste_Crop_Image_Landscape activity;

	HideBoxAndShowTextClickListener(Act_Paste_Crop_Image_Landscape activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.backgroundScroll.setVisibility(View.GONE);
		activity.showTextDialog();
	}
}
