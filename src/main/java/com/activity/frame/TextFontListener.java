/*
 * Switches the text tools to the font panel, highlighting its tab, hiding the keyboard and both
 * color grids, and showing the font grid.
 */
package com.activity.frame;

import android.view.View;

import com.activity.paste.image.FontAdapter;

import unique.naturephotoeditor.naturephotoframe.naturephotoblender.R;

class TextFontListener implements View.OnClickListener {
	final Act_Frame frame;

	TextFontListener(Act_Frame frame) {
		this.frame = frame;
	}

public void onClick(View v) {
	frame.keyboardIcon
			.setBackgroundResource(R.drawable.btn_text_dummy2);
	frame.fontIcon.setBackgroundResource(R.color.text_color);
	frame.colorIcon
			.setBackgroundResource(R.drawable.btn_text_dummy2);
	frame.colorBgIcon
			.setBackgroundResource(R.drawable.btn_text_dummy2);
	frame.alignIcon
			.setBackgroundResource(R.drawable.btn_text_dummy2);
	frame.doneIcon
			.setBackgroundResource(R.drawable.btn_text_dummy2);
	Act_Frame.hideKeyboard(frame,frame.textEditor);
	frame.fontGridView.setVisibility(View.VISIBLE);
	frame.colorGridView.setVisibility(View.GONE);
	frame.backgroundColorGridView.setVisibility(View.GONE);
	frame.opacityLayout.setVisibility(View.GONE);

	// The adapter is rebuilt on each click from frame.fontPaths, so it reflects that list as it
	// stands at click time.
	frame.fontAdapter = new FontAdapter(frame,
			R.layout.class_text_grid_view,
                frame.fontPaths, frame);

	frame.fontGridView.setAdapter(frame.fontAdapter);

}
}
