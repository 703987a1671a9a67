/*
 * Handles a tap in the portrait activity's list of cropped images. The tapped entry's path goes
 * into AppConfig.selectedPath, the file is decoded into the static Act_Eraser.finalBitmap, and
 * that bitmap is added to photoView at the screen centre before the activity's savedDialog is
 * cancelled.
 */
package com.activity.paste.image;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.AdapterView;

import com.activity.save.image.AppConfig;
import com.activity.save.image.GalleryItem;
import unique.naturephotoeditor.naturephotoframe.naturephotoblender.Act_Eraser;

class PortraitGalleryItemClickListener implements AdapterView.OnItemClickListener {
	final Act_Paste_Crop_Image_Portrait activity;
	 PortraitGalleryItemClickListener(Act_Paste_Crop_Image_Portrait act) {
		this.activity = act;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes croppedImages directly, so the list shown must follow that collection
		// in the same order, and each entry must be a GalleryItem for the cast to succeed.
		AppConfig.selectedPath = ((GalleryItem) activity.croppedImages.get(position)).getPath();

		// The landscape gallery listener writes this same static field, so the most recent tap on
		// either screen decides its value.
		Act_Eraser.finalBitmap = BitmapFactory.decodeFile(AppConfig.selectedPath);
		BitmapDrawable photoDrawable = new BitmapDrawable(activity.getResources(),
				Act_Eraser.finalBitmap);
		activity.photoView.addDrawable(activity.getApplicationContext(),
				photoDrawable,
				AppConfig.screenWidth / 2,
				AppConfig.screenHeight / 2);
		activity.savedDialog.cancel();
	}

}
