/*
 * Click handler that starts the image picker activity for a result, restricting it to image types
 * and passing the cropDialog and portLand extras it reads.
 */
package com.activity.paste.image;

import android.content.Intent;
import android.view.View;

import com.activity.image.picker.Act_Image_Picker;

class PickImageClickListener implements View.OnClickListener {

	final Act_Paste_Crop_Image_Landscape activity;

	PickImageClickListener(Act_Paste_Crop_Image_Landscape activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(activity, Act_Image_Picker.class);
		i.setType("image/*");
		i.putExtra("cropDialog", true);
		i.putExtra("portLand", 2);
		// The result comes back through the activity's onActivityResult, which must match request
		// code 108.
		activity.startActivityForResult(i, 108);
	}
}
