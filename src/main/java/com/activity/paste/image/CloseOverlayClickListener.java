/*
 * On click, hides the landscape screen's background scroll strip and then asks the activity to
 * show its saved-images dialog.
 */
package com.activity.paste.image;

import android.view.View;

class CloseOverlayClickListener implements View.OnClickListener {
	final Act_Paste_Crop_Image_Landscape landscape;

	CloseOverlayClickListener(Act_Paste_Crop_Image_Landscape landscape) {
		this.landscape = landscape;
	}

	@Override
	public void onClick(View v) {
		landscape.backgroundScroll.setVisibility(View.GONE);
		landscape.showSavedImagesDialog();
	}
}
