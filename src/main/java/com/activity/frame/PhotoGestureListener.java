/*
 * Double-tap handler for the photo area. When ImageLayerView reports at least one layer, it shows
 * a cancelable Yes/No delete dialog. ConfirmDeleteListener handles Yes and CancelDeleteListener
 * handles No, and both are given this listener so they can reach the frame.
 */
package com.activity.frame;

import android.app.AlertDialog;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.library.photosorter.view.ImageLayerView;

class PhotoGestureListener extends GestureDetector.SimpleOnGestureListener {
	final Act_Frame frame;

	PhotoGestureListener(Act_Frame frame) {
		this.frame = frame;
	}

@Override
public boolean onDoubleTap(MotionEvent e) {
	if (ImageLayerView.layerCount > 0) {
		AlertDialog.Builder adb = new AlertDialog.Builder(
                frame);
		adb.setMessage("Are you sure want to Delete ?");
		adb.setCancelable(true);// make the dialog cancelable
		adb.setPositiveButton("Yes",
				new ConfirmDeleteListener(this));
		adb.setNegativeButton("No",
				new CancelDeleteListener(this));
        AlertDialog dialog = adb.create();
		dialog.show();

	}
	// Returns true even when there are no layers, so the double tap always counts as consumed.
	return true;
}

}
