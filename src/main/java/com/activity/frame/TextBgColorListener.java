/*
 * Switches the text tools to the background color panel: highlights its tab, hides the keyboard,
 * shows the background color grid and opacity controls, and hides the font and text color grids.
 */
package com.activity.frame;

import android.view.View;

import com.activity.paste.image.StickerAdapter;

import unique.naturephotoeditor.naturephotoframe.naturephotoblender.R;
import unique.naturephotoeditor.naturephotoframe.naturephotoblender.StickerAssets;

class TextBgColorListener implements View.OnClickListener {
	final Act_Frame frame;

	TextBgColorListener(Act_Frame frame) {
		this.frame = frame;
	}

public void onClick(View v) {
	frame.keyboardIcon
			.setBackgroundResource(R.drawable.btn_text_dummy2);
	frame.fontIcon
			.setBackgroundResource(R.drawable.btn_text_dummy2);
	frame.colorIcon
			.setBackgroundResource(R.drawable.btn_text_dummy2);
	frame.colorBgIcon.setBackgroundResource(R.color.text_color);
	frame.alignIcon
			.setBackgroundResource(R.drawable.btn_text_dummy2);
	frame.doneIcon
			.setBackgroundResource(R.drawable.btn_text_dummy2);
    Act_Frame.hideKeyboard(frame,frame.textEditor);
	frame.fontGridView.setVisibility(View.GONE);
	frame.colorGridView.setVisibility(View.GONE);
	frame.backgroundColorGridView.setVisibility(View.VISIBLE);
	frame.opacityLayout.setVisibility(View.VISIBLE);
	// A new StickerAdapter over StickerAssets.colors is built on every click and replaces the
	// grid's previous adapter; the frame is passed as both the first and the last argument.
	frame.backgroundColorAdapter = new StickerAdapter(frame,
			R.layout.class_sticker, StickerAssets.colors,
			frame);
	frame.backgroundColorGridView.setAdapter(frame.backgroundColorAdapter);

}
}
