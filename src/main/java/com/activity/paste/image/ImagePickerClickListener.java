/*
 * Opens the image picker activity from the portrait screen, passing cropDialog true and portLand 1
 * and requesting image types.
 */
package com.activity.paste.image;

import android.content.Intent;
import android.view.View;

import com.activity.image.picker.Act_Image_Picker;

class ImagePickerClickListener implements View.OnClickListener {
	final Act_Paste_Crop_Image_Portrait activity;
	 ImagePickerClickListener(Act_Paste_Crop_Image_Portrait act) {
		this.activity = act;
	}

    @Override
    public void onClick(View v) {
    	Intent intent = new Intent(activity,
				Act_Image_Picker.class);
		intent.setType("image/*");
		intent.putExtra("cropDialog", true);
		intent.putExtra("portLand", 1);
		// The picked result comes back through the activity's onActivityResult with request code
		// 108.
		activity.startActivityForResult(intent,
				108);
    }
}
