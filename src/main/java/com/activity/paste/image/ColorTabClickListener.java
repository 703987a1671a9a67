/*
 * Switches the landscape text toolbar to its text-color tab. It highlights the color button, hides
 * the keyboard, shows only the color grid, and installs a fresh ColorAdapter built from
 * StickerAssets.colors.
 */
package com.activity.paste.image;

import android.view.View;

import unique.naturephotoeditor.naturephotoframe.naturephotoblender.R;
import unique.naturephotoeditor.naturephotoframe.naturephotoblender.StickerAssets;

class ColorTabClickListener implements View.OnClickListener {
	final Act_Paste_Crop_Image_Landscape landscape;

	ColorTabClickListener(Act_Paste_Crop_Image_Landscape landscape) {
		this.landscape = landscape;
	}

	@Override
	public void onClick(View v) {
		// Only colorButton gets the text_color highlight, and the other five buttons are reset.
		landscape.keyboardButton
				.setBackgroundResource(R.drawable.btn_text_dummy2);
		landscape.fontButton
				.setBackgroundResource(R.drawable.btn_text_dummy2);
		landscape.colorButton.setBackgroundResource(R.color.text_color);
		landscape.colorBgButton.setBackgroundResource(R.drawable.btn_text_dummy2);
		landscape.alignButton
				.setBackgroundResource(R.drawable.btn_text_dummy2);
		landscape.doneButton.setBackgroundResource(R.drawable.btn_text_dummy2);
		// The keyboard is dismissed before the grid is shown, so the grid is not covered by the
		// soft input.
		Act_Paste_Crop_Image_Landscape.hideKeyboard(landscape, landscape.textEditor);
		// Of the three grids, only the color grid stays visible, and the opacity row is hidden
		// because it belongs to the background-color tab.
		landscape.fontGridView.setVisibility(View.GONE);
		landscape.colorGridView.setVisibility(View.VISIBLE);
		landscape.backgroundColorGridView.setVisibility(View.GONE);
		landscape.opacityLayout.setVisibility(View.GONE);
		// A new adapter is built on each click. The activity is both its context and its
		// PasteListener, so swatch clicks are reported back to the activity.
		landscape.colorAdapter = new ColorAdapter(
				landscape,
				R.layout.class_sticker,
				StickerAssets.colors,
				landscape);
		landscape.colorGridView.setAdapter(landscape.colorAdapter);
	}

}
