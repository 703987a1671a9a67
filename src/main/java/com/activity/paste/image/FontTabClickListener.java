/*
 * Switches the landscape text toolbar to its font tab. It highlights the font button, hides the
 * keyboard, shows only the font grid, and installs a new FontAdapter over the activity's
 * fontPaths.
 */
package com.activity.paste.image;

import android.view.View;

import unique.naturephotoeditor.naturephotoframe.naturephotoblender.R;

class FontTabClickListener implements View.OnClickListener {
	final Act_Paste_Crop_Image_Landscape landscape;

	FontTabClickListener(Act_Paste_Crop_Image_Landscape landscape) {
		this.landscape = landscape;
	}

	@Override
	public void onClick(View v) {
		landscape.keyboardButton
				.setBackgroundResource(R.drawable.btn_text_dummy2);
		// Only fontButton gets the text_color highlight, and the other five buttons get the plain
		// background.
		landscape.fontButton.setBackgroundResource(R.color.text_color);
		landscape.colorButton
				.setBackgroundResource(R.drawable.btn_text_dummy2);
		landscape.colorBgButton.setBackgroundResource(R.drawable.btn_text_dummy2);
		landscape.alignButton
				.setBackgroundResource(R.drawable.btn_text_dummy2);
		landscape.doneButton.setBackgroundResource(R.drawable.btn_text_dummy2);
		// The keyboard is hidden before the font grid is shown.
		Act_Paste_Crop_Image_Landscape.hideKeyboard(landscape, landscape.textEditor);
		// Only the font grid is visible, and the color grids and the opacity row are hidden.
		landscape.fontGridView.setVisibility(View.VISIBLE);
		landscape.colorGridView.setVisibility(View.GONE);
		landscape.backgroundColorGridView.setVisibility(View.GONE);
		landscape.opacityLayout.setVisibility(View.GONE);
		// A new adapter is built on each click. The activity serves as the context and as the
		// PasteListener for font picks.
		landscape.fontAdapter = new FontAdapter(
				landscape,
				R.layout.class_text_grid_view,
				landscape.fontPaths,
				landscape);
		landscape.fontGridView.setAdapter(landscape.fontAdapter);
	}

}
