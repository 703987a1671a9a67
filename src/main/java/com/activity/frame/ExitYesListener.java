/*
 * Handles the exit confirmation's positive button. It closes the dialog, starts the Act_Slash
 * activity, and then finishes the frame activity so back navigation does not return to it. Any
 * exception along the way is caught and dropped.
 */
package com.activity.frame;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;

import unique.naturephotoeditor.naturephotoframe.naturephotoblender.Act_Slash;

class ExitYesListener implements
		DialogInterface.OnClickListener {
	final Act_Frame frame;

	ExitYesListener(Act_Frame frame) {
		this.frame = frame;
	}

	@SuppressLint("InlinedApi")
	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			dialog.cancel();
			Intent in = new Intent(frame,
                    Act_Slash.class);
			frame.startActivity(in);
			frame.finish();

		} catch (Exception e2) {
		}
	}
}
