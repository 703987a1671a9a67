/*
 * Handles a tap on the keyboard tool of the text editor: it highlights that icon, resets the other
 * five tool icons to their plain background, then toggles the soft keyboard.
 */
package com.activity.paste.image;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import unique.naturephotoeditor.naturephotoframe.naturephotoblender.R;

class KeyboardClickListener implements View.OnClickListener {
	final Act_Paste_Crop_Image_Portrait activity;
	 KeyboardClickListener(Act_Paste_Crop_Image_Portrait act) {
		this.activity = act;
	}

    @Override
    public void onClick(View v) {
        // Only the keyboard icon gets the highlight colour, and the others are reset, so just one
        // tool looks selected at a time.
        activity.keyboardIcon.setBackgroundResource(R.color.text_color);
        activity.fontIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        activity.colorIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        activity.colorBgIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        activity.alignIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        activity.doneIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(
        		Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput shows the keyboard when it is hidden, and otherwise hides it subject to
        // the HIDE_IMPLICIT_ONLY flag.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 
                InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
