/*
 * Click handler for the landscape crop screen that captures its layout and hands the result to the
 * activity's save routine. It shows a "try again" toast when the capture returns null and a
 * failure toast when anything throws.
 */
package com.activity.paste.image;

import android.view.View;
import android.widget.Toast;

class SaveCropClickListener implements View.OnClickListener {

	final Act_Paste_Crop_Image_Landscape activity;

	SaveCropClickListener(Act_Paste_Crop_Image_Landscape activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {

			if (activity.captureLayout() != null) {
				activity.saveCroppedImage(activity.captureLayout());

			} else {
				Toast.makeText(activity.getApplicationContext(),
						"Please try again...", Toast.LENGTH_SHORT).show();

			}

		} catch (Exception e) {
			Toast.makeText(activity.getApplicationContext(),
					"Saving Failed", Toast.LENGTH_SHORT).show();
		}
	}
}
