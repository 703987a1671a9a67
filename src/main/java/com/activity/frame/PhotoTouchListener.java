/*
 * Touch handler that passes every event on its view to the frame's gesture detector and returns
 * whether the detector consumed it.
 */
package com.activity.frame;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class PhotoTouchListener implements View.OnTouchListener {
	final Act_Frame frame;

	PhotoTouchListener(Act_Frame frame) {
		this.frame = frame;
	}

@SuppressLint("ClickableViewAccessibility")
@Override
public boolean onTouch(View v, MotionEvent event) {
	return frame.gestureDetector.onTouchEvent(event);
}

}
