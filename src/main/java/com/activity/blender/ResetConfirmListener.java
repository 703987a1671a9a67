package com.activity.blender;

import android.content.DialogInterface;
import android.graphics.BitmapFactory;

import unique.naturephotoeditor.naturephotoframe.naturephotoblender.R;

class ResetConfirmListener implements android.content.DialogInterface.OnClickListener 
{
	final ResetDialogListener activity;

	ResetConfirmListener(final ResetDialogListener resetDialogListener) {
		activity = resetDialogListener;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		Act_Blender.seekbarLayout.setVisibility(8);
		Act_Blender.tutorialPending = true;
		Act_Blender.chooseImageLayout.setVisibility(8);
		Act_Blender.tutorialVisible = true;
		Act_Blender.deleteButton.setVisibility(4);
		activity.activity.blendLayout2.removeAllViews();
		activity.activity.blendImageView.setImageBitmap(null);
		activity.activity.blendLayout1.setBackgroundColor(0);
		activity.activity.blendImageView.setImageBitmap(BitmapFactory
				.decodeResource(activity.activity.getResources(),
						R.drawable.big_bg_portrait_1_1));
		dialog.cancel();
	}
}
