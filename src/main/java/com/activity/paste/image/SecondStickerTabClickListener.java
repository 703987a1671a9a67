/*
 * Switches the text dialog to its text-colour tab. The colour icon is highlighted and the other
 * five icons are reset, and the keyboard is hidden. Only colorGridView is shown, with the font
 * grid, background-colour grid and opacity layout hidden. The grid is then filled from
 * StickerAssets.colors through a new ColorAdapter using the class_sticker layout.
 */
package com.activity.paste.image;

import android.view.View;

import unique.naturephotoeditor.naturephotoframe.naturephotoblender.R;
import unique.naturephotoeditor.naturephotoframe.naturephotoblender.StickerAssets;

class SecondStickerTabClickListener implements View.OnClickListener {
	final Act_Paste_Crop_Image_Portrait activity;
	 SecondStickerTabClickListener(Act_Paste_Crop_Image_Portrait act) {
		this.activity = act;
	}

    @Override
    public void onClick(View v) {
        activity.keyboardIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        activity.fontIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        activity.colorIcon.setBackgroundResource(R.color.text_color);
        activity.colorBgIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        activity.alignIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        activity.doneIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        Act_Paste_Crop_Image_Portrait.hideKeyboard(activity, activity.textEditor);
        activity.fontGridView.setVisibility(View.GONE);
        activity.colorGridView.setVisibility(View.VISIBLE);
        activity.backgroundColorGridView.setVisibility(View.GONE);
        activity.opacityLayout.setVisibility(View.GONE);

        // A fresh ColorAdapter is built and stored in activity.colorAdapter on every click,
        // replacing the one set before.
        activity.colorAdapter = new ColorAdapter(activity, R.layout.class_sticker, StickerAssets.colors,activity);
       
        activity.colorGridView.setAdapter(activity.colorAdapter);
        
    }
}
