package com.activity.blender;

import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;

import unique.naturephotoeditor.naturephotoframe.naturephotoblender.R;

class ResetConfirmListener implements android.content.DialogInterface.OnClickListener 
{
	final ResetDialogListener activity;

	ResetConfirmListener(final ResetDialogListener resetDialogListener) {
		activity = resetDialogListener;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		Act_Blender.seekbarLayout.setVisibility(View.GONE);
		Act_Blender.tutorialPending = true;
		Act_Blender.chooseImageLayout.setVisibility(View.GONE);
		Act_Blender.tutorialVisible = true;
		Act_Blender.deleteButton.setVisibility(View.INVISIBLE);
		activity.activity.blendLayout2.removeAllViews();
		activity.activity.blendImageView.setImageBitmap(null);
		activity.activity.blendLayout1.setBackgroundColor(Color.TRANSPARENT);
		activity.activity.blendImageView.setImageBitmap(BitmapFactory
				.decodeResource(activity.activity.getResources(),
						R.drawable.big_bg_portrait_1_1));
		dialog.cancel();
	}
}
