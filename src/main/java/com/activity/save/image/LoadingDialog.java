/*
 * Wraps a full-window translucent Dialog that shows a frame animation and an optional message,
 * built once in the constructor. The context must be an Activity because its layout inflater is
 * used. Call show to start the animation and display the dialog, setProgressText to reveal and
 * change the message, and dismiss to stop and close it. The user cannot cancel the dialog, so the
 * caller must call dismiss.
 */
package com.activity.save.image;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import unique.naturephotoeditor.naturephotoframe.naturephotoblender.R;

public class LoadingDialog {

	private Context context;
	private Dialog dialog;
	private ImageView progressImage;
	private AnimationDrawable animation;
	private TextView progressText;

	public LoadingDialog(Context context) {
		this.context = context;
		initViews();
	}

	@SuppressLint("InflateParams")
	private void initViews() {

		dialog = new Dialog(context, android.R.style.Theme_Translucent);
		dialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// Android requires window features to be requested before setContentView, otherwise it
		// throws.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(((Activity) context).getLayoutInflater().inflate(
				R.layout.class_loader_2, null));
		dialog.setCancelable(false);

		progressImage = (ImageView) dialog.findViewById(R.id.imgProgress);
		progressText = (TextView) dialog.findViewById(R.id.txtProgress);
		// The imgProgress view in the layout must hold an AnimationDrawable, or this cast throws.
		animation = ((AnimationDrawable) progressImage.getDrawable());
		animation.setCallback(progressImage);
		animation.setVisible(true, true);
	}

	public void show() {
		if (animation != null) {
			// Skips the call when the dialog is already visible, so a repeated show neither
			// restarts the animation nor shows the dialog twice.
			if (!dialog.isShowing()) {
				animation.start();
				dialog.show();
			}
		}
	}

	public void setProgressText(String text) {
		if (progressText != null) {
			progressText.setVisibility(View.VISIBLE);
			progressText.setText(text);
		}
	}

	public void dismiss() {
		if (animation != null)
			animation.stop();
		dialog.dismiss();
	}
}
