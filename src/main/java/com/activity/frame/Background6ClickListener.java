/*
 * Click handler that sets the frame's background image view to the big_bg_frame_6 drawable,
 * replacing whatever background it showed before.
 */
package com.activity.frame;

import android.view.View;

import unique.naturephotoeditor.naturephotoframe.naturephotoblender.R;

class Background6ClickListener implements View.OnClickListener {
	final Act_Frame frame;

	Background6ClickListener(Act_Frame frame) {
		this.frame = frame;
	}

public void onClick(View v) {
	frame.backgroundImage.setBackgroundResource(R.drawable.big_bg_frame_6);				
}
}
