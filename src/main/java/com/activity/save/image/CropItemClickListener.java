/*
 * Handles taps on the saved crop image list by storing the tapped item's path in the shared
 * AppConfig.selectedPath, then showing a cancelable Edit or Delete dialog.
 */
package com.activity.save.image;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

class CropItemClickListener implements AdapterView.OnItemClickListener {

	final Act_Saved_Crop_Image owner;

	CropItemClickListener(Act_Saved_Crop_Image owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Set before the dialog appears, so either button handler reads this item's path from
		// AppConfig.
		AppConfig.selectedPath = ((GalleryItem) owner.items.get(position))
				.getPath();

		owner.dialogBuilder = new AlertDialog.Builder(
				owner);
		owner.dialogBuilder.setMessage("Crop Image : Edit or Delete ?");

		owner.dialogBuilder.setCancelable(true);
		// Both button listeners get this listener so they can reach the owning activity through
		// it.
		owner.dialogBuilder.setPositiveButton("Edit", new EditCropDialogListener(this));
		owner.dialogBuilder.setNegativeButton("Delete", new DeleteCropDialogListener(this));
		owner.dialogBuilder.create().show();
	}
}
