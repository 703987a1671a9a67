/*
 * Cycles the text editor's alignment on each click and highlights the align tab. textAlignment
 * steps 1 to 2 to 3 and back to 1, setting gravity LEFT, RIGHT and CENTER in turn, each with its
 * own icon.
 */
package com.activity.frame;

import android.view.Gravity;
import android.view.View;

import unique.naturephotoeditor.naturephotoframe.naturephotoblender.R;

class TextAlignListener implements View.OnClickListener {
	final Act_Frame frame;

	TextAlignListener(Act_Frame frame) {
		this.frame = frame;
	}

public void onClick(View v) {
	// Resets the other five tab backgrounds; the align tab alone gets the text_color background.
	frame.keyboardIcon
			.setBackgroundResource(R.drawable.btn_text_dummy2);
	frame.fontIcon
			.setBackgroundResource(R.drawable.btn_text_dummy2);
	frame.colorIcon
			.setBackgroundResource(R.drawable.btn_text_dummy2);
	frame.colorBgIcon
			.setBackgroundResource(R.drawable.btn_text_dummy2);
	frame.alignIcon.setBackgroundResource(R.color.text_color);
	frame.doneIcon
			.setBackgroundResource(R.drawable.btn_text_dummy2);
	// A textAlignment outside 1 to 3 leaves gravity and icon unchanged; only the tab highlight
	// applies.
	if (frame.textAlignment == 1) {
		frame.textAlignment = 2;
		frame.textEditor.setGravity(Gravity.LEFT);
		frame.alignIcon
				.setImageResource(R.drawable.btn_text_align_right);
	} else if (frame.textAlignment == 2) {
		frame.textAlignment = 3;
		frame.textEditor.setGravity(Gravity.RIGHT);
		frame.alignIcon
				.setImageResource(R.drawable.btn_text_align_left);
	} else if (frame.textAlignment == 3) {
		frame.textAlignment = 1;
		frame.textEditor.setGravity(Gravity.CENTER);
		frame.alignIcon
				.setImageResource(R.drawable.btn_text_align_center);
	}

}
}
