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
	frame.textGrid1.setVisibility(View.VISIBLE);
	frame.textGrid2.setVisibility(View.GONE);
	frame.textGrid3.setVisibility(View.GONE);
	frame.textGridLayout.setVisibility(View.GONE);

	frame.textAdapter = new FontAdapter(frame,
			R.layout.class_text_grid_view,
                frame.fontPaths, frame);

	frame.textGrid1.setAdapter(frame.textAdapter);

}
}
