package com.activity.blender;

import android.view.View;
import android.widget.RelativeLayout;

class ClearImageListener implements View.OnClickListener 
{
	final Act_Blender activity;

	ClearImageListener(final Act_Blender act_Blender) {
		activity = act_Blender;
	}

	@Override
	public void onClick(final View v) {
		if (Act_Blender.placeholderImage != null) {
			Act_Blender.placeholderImage.setImageBitmap(null);
			RelativeLayout parent = (RelativeLayout) Act_Blender.placeholderImage.getParent();
			parent.removeAllViews();
			parent.setOnTouchListener(null);
			Act_Blender.placeholderImage = null;
			Act_Blender.deleteButton.setVisibility(View.INVISIBLE);
			Act_Blender.seekbarLayout.setVisibility(View.GONE);
			Act_Blender.tutorialPending = true;
		}
	}
}
