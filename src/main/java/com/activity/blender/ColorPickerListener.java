/*
 * Opens an AmbilWarna color dialog that starts from the activity's selectedColor; the chosen color
 * is applied by ColorSelectedListener, which reaches the activity through this listener.
 */
package com.activity.blender;

import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorPickerListener implements View.OnClickListener {
	final Act_Blender activity;

	ColorPickerListener(final Act_Blender act_Blender) {
		activity = act_Blender;
	}

	@Override
	public void onClick(final View v) {
		AmbilWarnaDialog dialog = new AmbilWarnaDialog(activity,
				activity.selectedColor, new ColorSelectedListener(this));
		dialog.show();
	}
}
