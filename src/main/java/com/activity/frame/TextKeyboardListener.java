/*
 * Highlights the keyboard tab and toggles the soft keyboard for the text tools.
 */
package com.activity.frame;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import unique.naturephotoeditor.naturephotoframe.naturephotoblender.R;

class TextKeyboardListener implements View.OnClickListener {
	final Act_Frame frame;

	TextKeyboardListener(Act_Frame frame) {
		this.frame = frame;
	}

public void onClick(View v) {

	// Unlike the other tabs, this one leaves the font and color grids as they are; it only resets
	// tab backgrounds and then calls toggleSoftInput, which flips the keyboard's state rather than
	// only showing it.
	frame.keyboardIcon.setBackgroundResource(R.color.text_color);
	frame.fontIcon
			.setBackgroundResource(R.drawable.btn_text_dummy2);
	frame.colorIcon
			.setBackgroundResource(R.drawable.btn_text_dummy2);
	frame.colorBgIcon
			.setBackgroundResource(R.drawable.btn_text_dummy2);
	frame.alignIcon
			.setBackgroundResource(R.drawable.btn_text_dummy2);
	frame.doneIcon
			.setBackgroundResource(R.drawable.btn_text_dummy2);
	((InputMethodManager) frame.getSystemService(Context.INPUT_METHOD_SERVICE))
			.toggleSoftInput(InputMethodManager.SHOW_FORCED,
					InputMethodManager.HIDE_IMPLICIT_ONLY);
}
}
