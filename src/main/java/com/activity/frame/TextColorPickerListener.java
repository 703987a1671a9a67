/*
 * Applies the color picked in the color picker dialog to the text editor's text. Cancelling the
 * dialog changes nothing.
 */
package com.activity.frame;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextColorPickerListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
	final Act_Frame frame;

	TextColorPickerListener(Act_Frame frame) {
		this.frame = frame;
	}

@Override
public void onCancel(AmbilWarnaDialog dialog) {

}

@Override
public void onOk(AmbilWarnaDialog dialog, int color) {
	frame.textEditor.setTextColor(color);
}
}
