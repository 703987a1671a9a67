/*
 * Runs when the reset dialog is confirmed: it closes both panels, hides the delete button, removes
 * every view from blendLayout2, makes blendLayout1 transparent and puts the big_bg_portrait_1_1
 * drawable back into blendImageView. The activity is reached through the ResetDialogListener that
 * built the dialog.
 */
package com.activity.blender;

import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;

import unique.naturephotoeditor.naturephotoframe.naturephotoblender.R;

class ResetConfirmListener implements android.content.DialogInterface.OnClickListener 
{
	final ResetDialogListener resetListener;

	ResetConfirmListener(final ResetDialogListener resetDialogListener) {
		resetListener = resetDialogListener;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		Act_Blender.seekbarLayout.setVisibility(View.GONE);
		Act_Blender.seekbarHidden = true;
		Act_Blender.chooseImageLayout.setVisibility(View.GONE);
		Act_Blender.chooseImageHidden = true;
		Act_Blender.deleteButton.setVisibility(View.INVISIBLE);
		// All children of blendLayout2 are removed in a single call, however many there are.
		resetListener.activity.blendLayout2.removeAllViews();
		resetListener.activity.blendImageView.setImageBitmap(null);
		resetListener.activity.blendLayout1.setBackgroundColor(Color.TRANSPARENT);
		resetListener.activity.blendImageView.setImageBitmap(BitmapFactory
				.decodeResource(resetListener.activity.getResources(),
						R.drawable.big_bg_portrait_1_1));
		dialog.cancel();
	}
}
