/*
 * Click handler that hides backgroundScroll and flips the item currently selected in the
 * activity's photoView through flipSelected.
 */
package com.activity.paste.image;

import android.view.View;

class FlipClickListener implements View.OnClickListener {
	final Act_Paste_Crop_Image_Portrait activity;
	 FlipClickListener(Act_Paste_Crop_Image_Portrait act) {
		this.activity = act;
	}

    @Override
    public void onClick(View v) {
    	
    	activity.backgroundScroll.setVisibility(View.GONE);
    	activity.photoView.flipSelected();
    }

}
