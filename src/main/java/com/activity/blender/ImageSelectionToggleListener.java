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
		if (Act_Blender.placeholderImage == null) {
			Toast.makeText(activity.getApplicationContext(), "Please Select Image First ?",
					Toast.LENGTH_SHORT).show();
		} else {
			if (Act_Blender.tutorialPending) {
				Act_Blender.seekbarLayout.setVisibility(View.VISIBLE);
				Act_Blender.tutorialPending = false;
				Act_Blender.chooseImageLayout.setVisibility(View.GONE);
				Act_Blender.tutorialVisible = true;
			} else {
				Act_Blender.seekbarLayout.setVisibility(View.GONE);
				Act_Blender.tutorialPending = true;
			}
		}
		int state = Act_Blender.defaultPrefs.getInt("tut", 9);
		if (state == 2) {
			Act_Blender.touchLabel.setVisibility(View.VISIBLE);
		}
	}
}
