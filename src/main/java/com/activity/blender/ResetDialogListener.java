/*
 * Asks for confirmation before a reset, using an AlertDialog built from string resources. The
 * first button hands off to ResetConfirmListener, which performs the reset, and the second to
 * CancelDialogListener, which only closes the dialog; both receive this listener and reach the
 * activity through it.
 */
package com.activity.blender;

import android.app.AlertDialog;
import android.view.View;

import unique.naturephotoeditor.naturephotoframe.naturephotoblender.R;

class ResetDialogListener implements View.OnClickListener 
{
	final Act_Blender activity;

	ResetDialogListener(final Act_Blender act_Blender) {
		activity = act_Blender;
	}

	@Override
	public void onClick(final View v) {
		final AlertDialog resetDialog = new AlertDialog.Builder(activity)
				.create();
		resetDialog.setTitle(activity.getResources().getString(
				R.string.str_reset2));
		resetDialog.setMessage(activity.getResources().getString(
				R.string.str_reset1));
		resetDialog.setButton(activity.getResources().getString(
				R.string.str_yes), new ResetConfirmListener(this));
		resetDialog.setButton2(activity.getResources().getString(
				R.string.str_no2), new CancelDialogListener(this));
		resetDialog.show();
	}
}
