/*
 * Click handler for one background-color cell. It reports the cell's color value to the adapter's
 * PasteListener through onBackgroundColorSelected.
 */
package com.activity.paste.image;

import android.view.View;
import android.widget.ImageView;

class StickerClickListener implements View.OnClickListener {
	final StickerAdapter adapter;
	private final ImageView imageView;

	StickerClickListener(StickerAdapter stickerAdapter, ImageView imageView) {
		adapter = stickerAdapter;
		this.imageView = imageView;
	}

	@Override
	public void onClick(View v) {
		// The id is colorIds[position], as set in StickerAdapter.getView.
		adapter.listener.onBackgroundColorSelected(imageView.getId());
	}
}
