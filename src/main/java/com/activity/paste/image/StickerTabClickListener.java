/*
 * Switches the text dialog to its background-colour tab. colorBgIcon is highlighted and the other
 * five icons are reset, and the keyboard is hidden. The background-colour grid and opacity layout
 * are shown while the font and text-colour grids are hidden. The grid is then filled with a new
 * StickerAdapter.
 */
package com.activity.paste.image;

import android.view.View;

import unique.naturephotoeditor.naturephotoframe.naturephotoblender.R;
import unique.naturephotoeditor.naturephotoframe.naturephotoblender.StickerAssets;

class StickerTabClickListener implements View.OnClickListener {
	final Act_Paste_Crop_Image_Portrait activity;
	StickerTabClickListener(Act_Paste_Crop_Image_Portrait act) {
		this.activity = act;
	}

    @Override
    public void onClick(View v) {
        activity.keyboardIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        activity.fontIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        activity.colorIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        activity.colorBgIcon.setBackgroundResource(R.color.text_color);
        activity.alignIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        activity.doneIcon.setBackgroundResource(R.drawable.btn_text_dummy2);

        Act_Paste_Crop_Image_Portrait.hideKeyboard(activity, activity.textEditor);
        activity.fontGridView.setVisibility(View.GONE);
        activity.colorGridView.setVisibility(View.GONE);
        activity.backgroundColorGridView.setVisibility(View.VISIBLE);
        activity.opacityLayout.setVisibility(View.VISIBLE);
        // Passes the same StickerAssets.colors array and class_sticker layout that the text-colour
        // tab gives to ColorAdapter, but wraps them in a StickerAdapter; a new one replaces the
        // previous adapter on every click.
        activity.backgroundColorAdapter = new StickerAdapter(activity, R.layout.class_sticker, StickerAssets.colors,activity);
		 
        activity.backgroundColorGridView.setAdapter(activity.backgroundColorAdapter);
    }


}
