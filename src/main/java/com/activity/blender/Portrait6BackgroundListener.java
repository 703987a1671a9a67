/*
 * Click handler that first sets Act_Blender's pickerState to 1 and then loads the
 * big_bg_portrait_1_6 drawable as the background.
 */
package com.activity.blender;

import android.view.View;

import unique.naturephotoeditor.naturephotoframe.naturephotoblender.R;

class Portrait6BackgroundListener implements View.OnClickListener 
{
	final Act_Blender activity;

	Portrait6BackgroundListener(final Act_Blender act_Blender) {
		activity = act_Blender;
	}

	@Override
	public void onClick(final View v) {
		activity.pickerState = 1;
		activity.loadBackgroundFromResource(R.drawable.big_bg_portrait_1_6);
	}
}
