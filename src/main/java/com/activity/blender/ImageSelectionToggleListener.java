/*
 * Shows or hides the seekbar panel for the selected layer and shows a toast prompt when none is
 * selected; opening the seekbar closes the image chooser, so this listener never leaves both open.
 */
package com.activity.blender;

import android.view.View;
import android.widget.Toast;

class ImageSelectionToggleListener implements View.OnClickListener 
{
	final Act_Blender activity;

	ImageSelectionToggleListener(final Act_Blender act_Blender) {
		activity = act_Blender;
	}

	@Override
	public void onClick(final View v) {
		if (Act_Blender.selectedLayerImage == null) {
			Toast.makeText(activity.getApplicationContext(), "Please Select Image First ?",
					Toast.LENGTH_SHORT).show();
		} else {
			if (Act_Blender.seekbarHidden) {
				Act_Blender.seekbarLayout.setVisibility(View.VISIBLE);
				Act_Blender.seekbarHidden = false;
				Act_Blender.chooseImageLayout.setVisibility(View.GONE);
				Act_Blender.chooseImageHidden = true;
			} else {
				Act_Blender.seekbarLayout.setVisibility(View.GONE);
				Act_Blender.seekbarHidden = true;
			}
		}
		// This check runs even when no layer is selected; at "tut" 2 it only reveals touchLabel
		// and writes nothing.
		int state = Act_Blender.defaultPrefs.getInt("tut", 9);
		if (state == 2) {
			Act_Blender.touchLabel.setVisibility(View.VISIBLE);
		}
	}
}
