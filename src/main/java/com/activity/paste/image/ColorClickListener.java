/*
 * Click handler that reports the bound image view's id to the adapter's listener as the selected
 * color.
 */
package com.activity.paste.image;

import android.view.View;
import android.widget.ImageView;

class ColorClickListener implements View.OnClickListener {
	final ColorAdapter adapter;
	private final ImageView imageView;

	ColorClickListener(ColorAdapter colorAdapter, ImageView imageView) {
		adapter = colorAdapter;
		this.imageView = imageView;
	}

	@Override
	public void onClick(View v) {
		// The id is read from the stored image view, not from the clicked view v.
		adapter.listener.onColorSelected(imageView.getId());
		
	}
}
