/*
 * Switches the text tools to the text color panel: highlights its tab, hides the keyboard, and
 * shows only the color grid, with the opacity controls hidden.
 */
package com.activity.frame;

import android.view.View;

import com.activity.paste.image.ColorAdapter;

import unique.naturephotoeditor.naturephotoframe.naturephotoblender.R;
import unique.naturephotoeditor.naturephotoframe.naturephotoblender.StickerAssets;

class TextColorListener implements View.OnClickListener {
	final Act_Frame frame;

	TextColorListener(Act_Frame frame) {
		this.frame = frame;
	}

public void onClick(View v) {
	frame.keyboardIcon
			.setBackgroundResource(R.drawable.btn_text_dummy2);
	frame.fontIcon
			.setBackgroundResource(R.drawable.btn_text_dummy2);
	frame.colorIcon.setBackgroundResource(R.color.text_color);
	frame.colorBgIcon
			.setBackgroundResource(R.drawable.btn_text_dummy2);
	frame.alignIcon
			.setBackgroundResource(R.drawable.btn_text_dummy2);
	frame.doneIcon
			.setBackgroundResource(R.drawable.btn_text_dummy2);
	Act_Frame.hideKeyboard(frame,frame.textEditor);
	frame.fontGridView.setVisibility(View.GONE);
	frame.colorGridView.setVisibility(View.VISIBLE);
	frame.backgroundColorGridView.setVisibility(View.GONE);
	frame.opacityLayout.setVisibility(View.GONE);

	// A fresh ColorAdapter over StickerAssets.colors replaces the grid's adapter on every click;
	// the background color panel uses the same color list.
	frame.colorAdapter = new ColorAdapter(frame,
			R.layout.class_sticker,
                StickerAssets.colors, frame);

	frame.colorGridView.setAdapter(frame.colorAdapter);

}
}
