package com.activity.save.image;

import android.support.v7.a.af;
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
		AppConfig.selectedPath = ((GalleryItem) owner.items.get(position))
				.getPath();

		owner.dialogBuilder = new af(
				owner);
		owner.dialogBuilder.b("Crop Image : Edit or Delete ?");

		owner.dialogBuilder.a(true);
		owner.dialogBuilder.a("Edit", new EditCropDialogListener(this));
		owner.dialogBuilder.b("Delete", new DeleteCropDialogListener(this));
		owner.dialogBuilder.b().show();
	}
}
