/*
 * Closes the reset confirmation dialog without changing anything; cancel() also fires any cancel
 * listener registered on that dialog.
 */
package com.activity.blender;

import android.content.DialogInterface;

class CancelDialogListener implements android.content.DialogInterface.OnClickListener 
{
	final ResetDialogListener resetListener;

	CancelDialogListener(final ResetDialogListener resetDialogListener) {
		resetListener = resetDialogListener;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		dialog.cancel();
	}
}
