/*
 * Receives the color chosen in a color-picker dialog and sets it as the text editor's text color;
 * unlike the background color, it is not stored in any field.
 */
package com.activity.paste.image;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

	final Act_Paste_Crop_Image_Landscape activity;

	TextColorListener(Act_Paste_Crop_Image_Landscape activity) {
		this.activity = activity;

	}

	@Override
	public void onCancel(AmbilWarnaDialog dialog) {
	}

	@Override
	public void onOk(AmbilWarnaDialog dialog, int color) {
		activity.textEditor.setTextColor(color);

	}
}
