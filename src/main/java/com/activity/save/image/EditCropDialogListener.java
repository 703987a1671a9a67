/*
 * Edit button handler for the crop dialog. It decodes the image at AppConfig.selectedPath, opens
 * Act_Eraser, then finishes the saved-image activity.
 */
package com.activity.save.image;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;

import unique.naturephotoeditor.naturephotoframe.naturephotoblender.Act_Eraser;
import unique.naturephotoeditor.naturephotoframe.naturephotoblender.Act_Slash;

class EditCropDialogListener implements DialogInterface.OnClickListener {

	final CropItemClickListener owner;

	EditCropDialogListener(CropItemClickListener owner) {
		this.owner = owner;
	}

	@SuppressLint("InlinedApi")
	@Override
	public void onClick(DialogInterface dialog, int which) {

		// The bitmap is handed over through a static field rather than an intent extra, and it is
		// set before Act_Eraser starts; decodeFile yields null when the path cannot be decoded.
		Act_Slash.pickedImage = BitmapFactory
				.decodeFile(AppConfig.selectedPath);
		Intent intent = new Intent(owner.owner,
				Act_Eraser.class);
		owner.owner.startActivity(intent);
		owner.owner.finish();
		dialog.cancel();
	}
}
