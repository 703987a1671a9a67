/*
 * Turns the text typed in the activity's editor into an image and places it on the photo canvas,
 * but only when the editor is not empty. The editor's focus is frozen and the tab icons are reset
 * so only the done icon is highlighted. The keyboard is hidden and the editor view is rendered to
 * a bitmap through captureView. That bitmap is added to photoView at the screen centre from
 * AppConfig, and the text dialog is closed.
 */
package com.activity.paste.image;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import com.activity.save.image.AppConfig;
import unique.naturephotoeditor.naturephotoframe.naturephotoblender.R;

class ApplyTextClickListener implements View.OnClickListener {
	final Act_Paste_Crop_Image_Portrait activity;
	ApplyTextClickListener(Act_Paste_Crop_Image_Portrait act) {
		this.activity = act;
	}

    @Override
    public void onClick(View v) {
         // With empty text only a toast appears; nothing is captured and the dialog stays open.
         if(activity.textEditor.getText().toString().length() == 0){
        	  Toast.makeText(activity, "Please Add Text",
                      Toast.LENGTH_SHORT).show();
          }
         else {
        // Takes focus off the editor before it is rendered and stops touch from giving it focus
        // again.
        activity.textEditor.setFocusableInTouchMode(false);
        activity.textEditor.setFocusable(false);
        activity.textEditor.clearFocus();

        activity.keyboardIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        activity.fontIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        activity.colorIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        activity.colorBgIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        activity.alignIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        activity.doneIcon.setBackgroundResource(R.color.text_color);
        
    	Act_Paste_Crop_Image_Portrait.hideKeyboard(activity, activity.textEditor);
    	
    	// The bitmap is taken from the editor view as it looks now, so the colour, background,
    	// font and alignment set by the other tab listeners are carried into the placed image.
    	BitmapDrawable photoDrawable = new BitmapDrawable(activity.getResources(),
				Act_Paste_Crop_Image_Portrait.captureView(activity.textEditor));
    			
    	// Half of AppConfig.screenWidth and screenHeight gives the insertion point; for example, a
    	// 1080 by 1920 screen places it at 540, 960.
    	activity.photoView.addDrawable(activity.getApplicationContext(),
    			photoDrawable,
				AppConfig.screenWidth / 2,
				AppConfig.screenHeight / 2);
    	activity.textDialog.dismiss();
    }
    }
}
