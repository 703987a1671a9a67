/*
 * Finishes text entry on the landscape screen. Empty text is rejected with a toast. Otherwise the
 * listener locks the editor, marks the done button active and hides the keyboard. It then renders
 * the editor into a bitmap, adds that bitmap to the photo view, and closes the text dialog.
 */
package com.activity.paste.image;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import com.activity.save.image.AppConfig;

import unique.naturephotoeditor.naturephotoframe.naturephotoblender.R;

class TextConfirmClickListener implements View.OnClickListener {
	final Act_Paste_Crop_Image_Landscape landscape;

	TextConfirmClickListener(Act_Paste_Crop_Image_Landscape landscape) {
		this.landscape = landscape;
	}

	@Override
	public void onClick(View v) {
		// With empty text, only a toast appears, and the editor, the buttons and the dialog are
		// left untouched.
		if (landscape.textEditor.getText().toString().length() == 0) {
			Toast.makeText(landscape, "Please Add Text", Toast.LENGTH_SHORT)
					.show();
			return;
		}
		// The editor stops accepting focus and loses its current focus before it is captured
		// below.
		landscape.textEditor.setFocusableInTouchMode(false);
		landscape.textEditor.setFocusable(false);
		landscape.textEditor.clearFocus();
		landscape.keyboardButton
				.setBackgroundResource(R.drawable.btn_text_dummy2);
		landscape.fontButton
				.setBackgroundResource(R.drawable.btn_text_dummy2);
		landscape.colorButton
				.setBackgroundResource(R.drawable.btn_text_dummy2);
		landscape.colorBgButton.setBackgroundResource(R.drawable.btn_text_dummy2);
		landscape.alignButton
				.setBackgroundResource(R.drawable.btn_text_dummy2);
		// Only doneButton gets the text_color highlight, and the other five toolbar buttons are
		// reset.
		landscape.doneButton.setBackgroundResource(R.color.text_color);
		Act_Paste_Crop_Image_Landscape.hideKeyboard(landscape, landscape.textEditor);
		// The bitmap returned by captureView for the editor is wrapped with the activity's
		// resources.
		BitmapDrawable drawable = new BitmapDrawable(landscape.getResources(),
				Act_Paste_Crop_Image_Landscape.captureView(landscape.textEditor));
		// Half the screen width and half the screen height are passed as the position. A 1080×1920
		// screen, for example, gives 540 and 960.
		landscape.photoView.addDrawable(
				landscape.getApplicationContext(),
				drawable,
				AppConfig.screenWidth / 2,
				AppConfig.screenHeight / 2);
		// The dialog is dismissed only after the drawable has been added, so the editor is
		// captured while the dialog is still showing.
		landscape.fontDialog.dismiss();
	}

}
