/*
 * Finishes text entry. Empty text is rejected with a toast. Otherwise it sets up the photo view on
 * first use, locks the editor and resets the toolbar icons. It then hides the keyboard, snapshots
 * the editor into a bitmap, adds that bitmap to the photo view as a new drawable centred on
 * screen, and closes the font dialog.
 */
package com.activity.frame;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import com.activity.save.image.AppConfig;
import unique.naturephotoeditor.naturephotoframe.naturephotoblender.R;

class TextDoneListener implements View.OnClickListener {
	final Act_Frame frame;

	TextDoneListener(Act_Frame frame) {
		this.frame = frame;
	}

public void onClick(View v) {
	if (frame.textEditor.getText().toString().length() == 0) {
		Toast.makeText(frame ,"Please Add Text",
                Toast.LENGTH_SHORT).show();
		return;
	}
	// The firstLoad flag lets initPhotoView run only once, before the first drawable is added.
	if (frame.firstLoad) {
		frame.firstLoad = false;
		frame.initPhotoView();
	}

	frame.textEditor.setFocusableInTouchMode(false);
	frame.textEditor.setFocusable(false);
	frame.textEditor.clearFocus();

	frame.keyboardIcon
			.setBackgroundResource(R.drawable.btn_text_dummy2);
	frame.fontIcon
			.setBackgroundResource(R.drawable.btn_text_dummy2);
	frame.colorIcon
			.setBackgroundResource(R.drawable.btn_text_dummy2);
	frame.colorBgIcon
			.setBackgroundResource(R.drawable.btn_text_dummy2);
	frame.alignIcon
			.setBackgroundResource(R.drawable.btn_text_dummy2);
	frame.doneIcon.setBackgroundResource(R.color.text_color);

	Act_Frame.hideKeyboard(frame,frame.textEditor);
	BitmapDrawable drawable = new BitmapDrawable(
			frame.getResources(),
                Act_Frame.captureView(frame.textEditor));

	// The centre is half the screen width and height; for example, a 1080 by 1920 screen gives
	// (540, 960).
	frame.photoView
			.addDrawable(frame.getApplicationContext(),
					drawable, AppConfig.screenWidth / 2,
					AppConfig.screenHeight / 2);
	frame.fontDialog.dismiss();
}
}
