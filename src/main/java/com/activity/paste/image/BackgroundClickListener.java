/*
 * Click handler for one background grid cell. It reports the cell's drawable resource id to the
 * adapter's PasteListener through onStickerSelected.
 */
package com.activity.paste.image;

import android.view.View;
import android.widget.ImageView;

class BackgroundClickListener implements View.OnClickListener {
	final BackgroundAdapter adapter;
	private final ImageView imageView;

	BackgroundClickListener(BackgroundAdapter stickerAdapter, ImageView imageView) {
		adapter = stickerAdapter;
		this.imageView = imageView;
	}

	@Override
	public void onClick(View v) {
		// The id was set to stickerIds[position] in BackgroundAdapter.getView, so it is a drawable
		// resource id, not a layout id.
		adapter.listener.onStickerSelected(imageView.getId());
	}
}
