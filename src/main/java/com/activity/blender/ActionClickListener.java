/*
 * Sends each click on the attached view to the given activity, which opens its saved-images
 * dialog.
 */
package com.activity.blender;

import android.view.View;

class ActionClickListener implements View.OnClickListener 
{
	final Act_Blender activity;

	ActionClickListener(final Act_Blender act_Blender) {
		activity = act_Blender;
	}

	@Override
	public void onClick(final View v) {
		activity.showSavedImagesDialog();
	}
}
