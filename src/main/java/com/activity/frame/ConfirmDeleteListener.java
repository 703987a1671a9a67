/*
 * Dialog button handler that removes the selected layer from the frame's photo view, then closes
 * the dialog. It reaches the view through the gesture listener that built the dialog.
 */
package com.activity.frame;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

class ConfirmDeleteListener implements
		DialogInterface.OnClickListener {
	final PhotoGestureListener owner;

    ConfirmDeleteListener(PhotoGestureListener owner) {
		this.owner = owner;
	}

	@SuppressLint("InlinedApi")
	public void onClick(DialogInterface dialog, int which) {
		try {
			owner.frame.photoView.deleteSelected();
			dialog.cancel();

		} catch (Exception e2) {
		}
	}
}
