/*
 * On OK from the AmbilWarna colour picker, sets the editor's text colour to the chosen value;
 * cancelling changes nothing, and the colour is not kept in an activity field.
 */
package com.activity.paste.image;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextColorPickedListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
	final Act_Paste_Crop_Image_Portrait activity;
	TextColorPickedListener(Act_Paste_Crop_Image_Portrait act) {
		this.activity = act;
	}

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {

    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        activity.textEditor.setTextColor(color);
    }
}
