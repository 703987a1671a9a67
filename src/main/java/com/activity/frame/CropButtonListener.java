/*
 * Click handler that hides the background picker scroll and then opens the frame's image picker.
 */
package com.activity.frame;

import android.view.View;

class CropButtonListener implements View.OnClickListener {
	final Act_Frame frame;

	CropButtonListener(Act_Frame frame) {
		this.frame = frame;
	}

public void onClick(View v) {

	frame.backgroundScroll.setVisibility(View.GONE);
	frame.openImagePicker();
}
}
