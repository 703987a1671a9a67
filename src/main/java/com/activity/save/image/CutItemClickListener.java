/*
 * Handles taps on the saved cut image list by opening Act_Show_Image for the tapped item. The
 * item's path is both stored in the shared AppConfig.selectedPath and passed as the imgPath extra.
 */
package com.activity.save.image;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import unique.naturephotoeditor.naturephotoframe.naturephotoblender.Act_Show_Image;

class CutItemClickListener implements AdapterView.OnItemClickListener {

	final Act_Saved_Cut_Image owner;

	CutItemClickListener(Act_Saved_Cut_Image owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent i = new Intent(owner,
				Act_Show_Image.class);
		AppConfig.selectedPath = ((GalleryItem) owner.items.get(position))
				.getPath();
		i.putExtra("imgPath",
				((GalleryItem) owner.items.get(position)).getPath());
		owner.startActivity(i);
	}
}
