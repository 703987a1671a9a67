/*
 * Receives the color chosen in a color-picker dialog, stores it in the activity's backgroundColor
 * field and paints the text editor's background with it.
 */
package com.activity.paste.image;

import yuku.ambilwarna.AmbilWarnaDialog;

class BackgroundColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

	final Act_Paste_Crop_Image_Landscape activity;

	BackgroundColorListener(Act_Paste_Crop_Image_Landscape activity) {
		this.activity = activity;
	}

	/**
	 * Cancelling leaves the stored color and the editor unchanged.
	 */
	@Override
	public void onCancel(AmbilWarnaDialog dialog) {
	}

	@Override
	public void onOk(AmbilWarnaDialog dialog, int color) {
		activity.backgroundColor = color;
		activity.textEditor.setBackgroundColor(color);
	}
}
