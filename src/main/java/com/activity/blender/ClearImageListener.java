/*
 * Removes the currently selected layer and does nothing when none is selected; otherwise it
 * empties the layer's parent layout, drops the parent's touch listener, clears the selection and
 * hides the delete button and seekbar panel.
 */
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
		if (Act_Blender.selectedLayerImage != null) {
			Act_Blender.selectedLayerImage.setImageBitmap(null);
			RelativeLayout parent = (RelativeLayout) Act_Blender.selectedLayerImage.getParent();
			parent.removeAllViews();
			parent.setOnTouchListener(null);
			Act_Blender.selectedLayerImage = null;
			Act_Blender.deleteButton.setVisibility(View.INVISIBLE);
			Act_Blender.seekbarLayout.setVisibility(View.GONE);
			Act_Blender.seekbarHidden = true;
		}
	}
}
