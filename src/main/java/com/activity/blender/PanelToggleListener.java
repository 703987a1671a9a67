/*
 * Toggles the image chooser panel, using the static chooseImageHidden flag as its state; opening
 * the chooser also closes the seekbar panel. backgroundLabel is hidden on every click, whichever
 * way the panel goes.
 */
package com.activity.blender;

import android.view.View;

class PanelToggleListener implements View.OnClickListener 
{
	final Act_Blender activity;

	PanelToggleListener(final Act_Blender act_Blender) {
		activity = act_Blender;
	}

	@Override
	public void onClick(final View v) {
		if (Act_Blender.chooseImageHidden) {
			Act_Blender.chooseImageLayout.setVisibility(View.VISIBLE);
			Act_Blender.chooseImageHidden = false;
			Act_Blender.seekbarLayout.setVisibility(View.GONE);
			Act_Blender.seekbarHidden = true;
		} else {
			Act_Blender.chooseImageLayout.setVisibility(View.GONE);
			Act_Blender.chooseImageHidden = true;
		}
		Act_Blender.backgroundLabel.setVisibility(View.INVISIBLE);
	}

}
