/*
 * Click handler that first hides the activity's background scroll panel, then removes whatever is
 * currently selected in the activity's photo view.
 */
package com.activity.paste.image;

import android.view.View;

class HideBoxAndPhotoViewClickListener implements View.OnClickListener {

	final Act_Paste_Crop_Image_Landscape activity;

	HideBoxAndPhotoViewClickListener(Act_Paste_Crop_Image_Landscape activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.backgroundScroll.setVisibility(View.GONE);
		activity.photoView.deleteSelected();
	}
}
