/*
 * Cycles the editor's text alignment on each click and highlights the align icon while resetting
 * the other five. The activity's textAlignment field holds the state and walks 1, 2, 3 and back to
 * 1. State 2 is left gravity, 3 is right and 1 is centre. Each step also swaps the align icon's
 * image.
 */
package com.activity.paste.image;

import android.view.Gravity;
import android.view.View;

import unique.naturephotoeditor.naturephotoframe.naturephotoblender.R;

class TextAlignToggleListener implements View.OnClickListener {
	final Act_Paste_Crop_Image_Portrait activity;
	TextAlignToggleListener(Act_Paste_Crop_Image_Portrait act) {
		this.activity = act;
	}

    @Override
    public void onClick(View v) {
        activity.keyboardIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        activity.fontIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        activity.colorIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        activity.colorBgIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        activity.alignIcon.setBackgroundResource(R.color.text_color);
        activity.doneIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        
        // Example: starting from 1 (centre), three clicks give left, right, then centre again. A
        // value other than 1, 2 or 3 matches no branch, so the click only resets the icon
        // backgrounds.
        if(activity.textAlignment == 1) {
        	activity.textAlignment = 2;
        	activity.textEditor.setGravity(Gravity.LEFT);
        	activity.alignIcon.setImageResource(R.drawable.btn_text_align_right);
        } else if(activity.textAlignment == 2) {
        	activity.textAlignment = 3;
        	activity.textEditor.setGravity(Gravity.RIGHT);
        	activity.alignIcon.setImageResource(R.drawable.btn_text_align_left);
        } else if(activity.textAlignment == 3) {
        	activity.textAlignment = 1;
        	activity.textEditor.setGravity(Gravity.CENTER);
        	activity.alignIcon.setImageResource(R.drawable.btn_text_align_center);
        }
        
    	
    }
}
