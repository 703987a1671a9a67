/*
 * Click handler that starts saving the portrait canvas. It asks the activity for its layout bitmap
 * and passes it to startSaveTask. It shows "Please try again..." when the bitmap is null and
 * "Saving Failed" when anything in the process throws.
 */
package com.activity.paste.image;

import android.view.View;
import android.widget.Toast;

class SaveCurrentClickListener implements View.OnClickListener {
	final Act_Paste_Crop_Image_Portrait activity;
	 SaveCurrentClickListener(Act_Paste_Crop_Image_Portrait act) {
		this.activity = act;
	}

    @Override
    public void onClick(View v) {
        try {        	
    		if(activity.getLayoutBitmap() != null) {
    			activity.startSaveTask(activity.getLayoutBitmap());
    		} else {
    			Toast.makeText(activity.getApplicationContext(),
    					"Please try again...", Toast.LENGTH_SHORT).show();
    		}			
    	
    	} catch(Exception e) {
    		Toast.makeText(activity.getApplicationContext(),
    				"Saving Failed", Toast.LENGTH_SHORT).show();
    	}
    }

}
