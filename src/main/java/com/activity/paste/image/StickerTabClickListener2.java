/*
 * Switches the landscape text toolbar to its background-color tab. It highlights colorBgButton,
 * hides the keyboard, shows the background-color grid together with the opacity row, and installs
 * a fresh StickerAdapter built from StickerAssets.colors.
 */
package com.activity.paste.image;

import android.view.View;

import unique.naturephotoeditor.naturephotoframe.naturephotoblender.R;
import unique.naturephotoeditor.naturephotoframe.naturephotoblender.StickerAssets;

class StickerTabClickListener2 implements View.OnClickListener {
	final Act_Paste_Crop_Image_Landscape landscape;

	StickerTabClickListener2(Act_Paste_Crop_Image_Landscape landscape) {
		this.landscape = landscape;
	}

	@Override
	public void onClick(View v) {
		landscape.keyboardButton
				.setBackgroundResource(R.drawable.btn_text_dummy2);
		landscape.fontButton
				.setBackgroundResource(R.drawable.btn_text_dummy2);
		landscape.colorButton
				.setBackgroundResource(R.drawable.btn_text_dummy2);
		// Only colorBgButton gets the text_color highlight, and the other five buttons are reset.
		landscape.colorBgButton.setBackgroundResource(R.color.text_color);
		landscape.alignButton
				.setBackgroundResource(R.drawable.btn_text_dummy2);
		landscape.doneButton.setBackgroundResource(R.drawable.btn_text_dummy2);
		// The keyboard is hidden before the grid and the opacity row appear.
		Act_Paste_Crop_Image_Landscape.hideKeyboard(landscape, landscape.textEditor);
		landscape.fontGridView.setVisibility(View.GONE);
		landscape.colorGridView.setVisibility(View.GONE);
		// Among the tab listeners here, only this one makes the opacity row visible, so opacity
		// can be changed only while the background-color grid is showing.
		landscape.backgroundColorGridView.setVisibility(View.VISIBLE);
		landscape.opacityLayout.setVisibility(View.VISIBLE);
		// A new adapter is built on each click. The activity acts as the context and as the
		// listener for background-color picks.
		landscape.backgroundColorAdapter = new StickerAdapter(
				landscape,
				R.layout.class_sticker,
				StickerAssets.colors,
				landscape);
		landscape.backgroundColorGridView.setAdapter(landscape.backgroundColorAdapter);
	}

}
