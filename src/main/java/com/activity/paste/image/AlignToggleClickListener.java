/*
 * Cycles the text editor's alignment each time the align button on the landscape paste screen is
 * clicked. The current step lives in the activity's textAlignment field, which this listener both
 * reads and advances.
 */
package com.activity.paste.image;

import android.view.Gravity;
import android.view.View;

import unique.naturephotoeditor.naturephotoframe.naturephotoblender.R;

class AlignToggleClickListener implements View.OnClickListener {
	final Act_Paste_Crop_Image_Landscape landscape;

	AlignToggleClickListener(Act_Paste_Crop_Image_Landscape landscape) {
		this.landscape = landscape;
	}

	@Override
	public void onClick(View v) {
		// Every button in the text toolbar gets the plain background, and only the align button
		// gets the text_color highlight, so the highlight always marks the tab pressed last.
		landscape.keyboardButton
				.setBackgroundResource(R.drawable.btn_text_dummy2);
		landscape.fontButton
				.setBackgroundResource(R.drawable.btn_text_dummy2);
		landscape.colorButton
				.setBackgroundResource(R.drawable.btn_text_dummy2);
		landscape.colorBgButton.setBackgroundResource(R.drawable.btn_text_dummy2);
		landscape.alignButton.setBackgroundResource(R.color.text_color);
		landscape.doneButton.setBackgroundResource(R.drawable.btn_text_dummy2);

		// Steps go 1 to 2 (left gravity), 2 to 3 (right), and 3 to 1 (center), so three clicks
		// starting from 1 end at 1 again. Any other value matches no branch, and then nothing but
		// the button backgrounds changes.
		if (landscape.textAlignment == 1) {
			landscape.textAlignment = 2;
			landscape.textEditor.setGravity(Gravity.LEFT);
			landscape.alignButton
					.setImageResource(R.drawable.btn_text_align_right);
		} else if (landscape.textAlignment == 2) {
			landscape.textAlignment = 3;
			landscape.textEditor.setGravity(Gravity.RIGHT);
			landscape.alignButton
					.setImageResource(R.drawable.btn_text_align_left);
		} else if (landscape.textAlignment == 3) {
			landscape.textAlignment = 1;
			landscape.textEditor.setGravity(Gravity.CENTER);
			landscape.alignButton
					.setImageResource(R.drawable.btn_text_align_center);
		}
	}
}
