/*
 * Switches the text dialog to its font tab. fontIcon is highlighted and the other five icons are
 * reset, and the keyboard is hidden. Only fontGridView is shown, with the colour grids and opacity
 * layout hidden.
 */
package com.activity.paste.image;

import android.view.View;

import unique.naturephotoeditor.naturephotoframe.naturephotoblender.R;

class TextTabClickListener implements View.OnClickListener {
	final Act_Paste_Crop_Image_Portrait activity;
	 TextTabClickListener(Act_Paste_Crop_Image_Portrait act) {
		this.activity = act;
	}

    @Override
    public void onClick(View v) {
        activity.keyboardIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        activity.fontIcon.setBackgroundResource(R.color.text_color);
        activity.colorIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        activity.colorBgIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        activity.alignIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        activity.doneIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        Act_Paste_Crop_Image_Portrait.hideKeyboard(activity, activity.textEditor);
        activity.fontGridView.setVisibility(View.VISIBLE);
        activity.colorGridView.setVisibility(View.GONE);
        activity.backgroundColorGridView.setVisibility(View.GONE);
        activity.opacityLayout.setVisibility(View.GONE);
        // A new FontAdapter over the activity's fontPaths, using the class_text_grid_view layout,
        // replaces activity.fontAdapter on every click before it is set on the grid.
        activity.fontAdapter = new FontAdapter(activity, R.layout.class_text_grid_view, activity.fontPaths,activity);
        
        activity.fontGridView.setAdapter(activity.fontAdapter);
    }
}
