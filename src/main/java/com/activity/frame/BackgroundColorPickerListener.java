/*
 * Takes the color picked in the color picker dialog and applies it as the text editor's
 * background. Cancelling the dialog changes nothing.
 */
package com.activity.frame;

import yuku.ambilwarna.AmbilWarnaDialog;

class BackgroundColorPickerListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
	final Act_Frame frame;

	BackgroundColorPickerListener(Act_Frame frame) {
		this.frame = frame;
	}

@Override
public void onCancel(AmbilWarnaDialog dialog) {

}

@Override
public void onOk(AmbilWarnaDialog dialog, int color) {
	// Kept on the frame so the opacity seek bar can later rebuild this color with a new alpha.
	frame.textBackgroundColor = color;
	frame.textEditor.setBackgroundColor(color);
}
}
