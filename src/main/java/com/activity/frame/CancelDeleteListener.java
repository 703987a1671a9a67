/*
 * Dialog button handler that closes the delete confirmation by cancelling it, leaving the photo
 * layers untouched.
 */
package com.activity.frame;

import android.content.DialogInterface;

class CancelDeleteListener implements
		DialogInterface.OnClickListener {
	final PhotoGestureListener owner;

    CancelDeleteListener(PhotoGestureListener owner) {
		this.owner = owner;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();

	}
}
