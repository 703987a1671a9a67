/*
 * Marks the keyboard button as the active toolbar tab, then toggles the soft keyboard through the
 * system input method service.
 */
package com.activity.paste.image;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import unique.naturephotoeditor.naturephotoframe.naturephotoblender.R;

class KeyboardToggleClickListener implements View.OnClickListener {
	final Act_Paste_Crop_Image_Landscape landscape;

	KeyboardToggleClickListener(Act_Paste_Crop_Image_Landscape landscape) {
		this.landscape = landscape;
	}

	@Override
	public void onClick(View v) {
		// Only keyboardButton gets the text_color highlight, and the other five toolbar buttons
		// are reset.
		landscape.keyboardButton.setBackgroundResource(R.color.text_color);
		landscape.fontButton
				.setBackgroundResource(R.drawable.btn_text_dummy2);
		landscape.colorButton
				.setBackgroundResource(R.drawable.btn_text_dummy2);
		landscape.colorBgButton.setBackgroundResource(R.drawable.btn_text_dummy2);
		landscape.alignButton
				.setBackgroundResource(R.drawable.btn_text_dummy2);
		landscape.doneButton.setBackgroundResource(R.drawable.btn_text_dummy2);
		InputMethodManager imm = (InputMethodManager) landscape
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// toggleSoftInput shows the keyboard when it is hidden and hides it when it is shown.
		// Repeated clicks therefore alternate between the two.
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
	}
}
