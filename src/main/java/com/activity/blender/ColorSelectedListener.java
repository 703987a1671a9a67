/*
 * Applies a color chosen in the AmbilWarna dialog as the background of blendLayout1, stretches
 * that layout to fill its parent and clears blendImageView. It also moves the stored "tut"
 * preference from 0 to 1, a sequence that ImageItemClickListener and ImageSelectionToggleListener
 * continue.
 */
package com.activity.blender;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorSelectedListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
	final ColorPickerListener picker;

	ColorSelectedListener(final ColorPickerListener colorPickerListener) {
		picker = colorPickerListener;
	}

	/**
	 * Cancelling leaves the background and selectedColor unchanged.
	 */
	@Override
	public void onCancel(final AmbilWarnaDialog dialog) {
	}

	@Override
	public void onOk(final AmbilWarnaDialog dialog, final int color) {
		picker.activity.pickerState = 1;
		picker.activity.blendLayout1.setBackgroundColor(color);
		// Storing the color makes the next dialog open on it.
		picker.activity.selectedColor = color;
		picker.activity.blendLayout1
				.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		picker.activity.blendImageView.setImageBitmap(null);
		Act_Blender.seekbarLayout.setVisibility(View.GONE);
		Act_Blender.seekbarHidden = true;
		Act_Blender.chooseImageLayout.setVisibility(View.GONE);
		Act_Blender.chooseImageHidden = true;
		// A missing "tut" entry reads as 9, so this branch runs only when 0 is stored; among the
		// listed buttons only cropButton stays enabled, and 1 is written synchronously with
		// commit().
		int state = Act_Blender.defaultPrefs.getInt("tut", 9);
		if (state == 0) {
			Act_Blender.chooseImageLayout.setVisibility(View.GONE);
			Act_Blender.chooseImageHidden = true;
			Act_Blender.backgroundLabel.setVisibility(View.GONE);
			Act_Blender.addImageLabel.setVisibility(View.VISIBLE);
			Act_Blender.backgroundButton.setEnabled(false);
			Act_Blender.cropButton.setEnabled(true);
			Act_Blender.opacityButton.setEnabled(false);
			Act_Blender.resetButton.setEnabled(false);
			Act_Blender.deleteButton.setEnabled(false);
			Act_Blender.saveButton.setEnabled(false);
			SharedPreferences.Editor prefsEditor = Act_Blender.defaultPrefs.edit();
			prefsEditor.putInt("tut", 1);
			prefsEditor.commit();
		}
	}
}
