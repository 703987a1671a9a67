/*
 * Lets one finger drag a layer and two fingers scale and turn it. Every touch also makes the
 * layer's shown image the selected one and reveals the delete button. A drag adds the distance
 * from the last raw position to the translation. A pinch compares the current two-finger vector
 * with the one captured when the second finger went down. It applies the ratio and angle to the
 * scale and rotation the view had at that moment.
 */
package com.activity.blender;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

class LayerTouchListener implements View.OnTouchListener {
	private float lastX, lastY;
	private float startSpan, startScale, startRotation;
	private Vector2D startVector;

	// Screen-space vector between the first two fingers
	private static Vector2D span(MotionEvent event) {
		Vector2D vector = new Vector2D();
		// Raw screen coordinates are used because the view itself moves, scales and turns under
		// the fingers.
		vector.set(event.getRawX(1) - event.getRawX(0), event.getRawY(1) - event.getRawY(0));
		return vector;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		Act_Blender.selectedLayerImage = (ImageView) ((RelativeLayout) view).getChildAt(1);
		Act_Blender.deleteButton.setVisibility(View.VISIBLE);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastX = event.getRawX();
			lastY = event.getRawY();
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			startVector = span(event);
			startSpan = startVector.length();
			startScale = view.getScaleX();
			startRotation = view.getRotation();
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// the finger that stays moves the layer on
			int staying = event.getActionIndex() == 0 ? 1 : 0;
			lastX = event.getRawX(staying);
			lastY = event.getRawY(staying);
			break;
		case MotionEvent.ACTION_MOVE:
			if (event.getPointerCount() == 1) {
				view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
				view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
				lastX = event.getRawX();
				lastY = event.getRawY();
			} else {
				Vector2D current = span(event);
				// Example: fingers 40 px apart at the start and 80 px apart now, with a start
				// scale of 1, give a scale of 2.
				float scale = startScale * current.length() / startSpan;
				view.setScaleX(scale);
				view.setScaleY(scale);
				// The angle is measured from where the second finger landed and added to the
				// rotation at that time, so it does not build up move by move.
				view.setRotation(startRotation + Vector2D.angleBetween(startVector, current));
			}
			break;
		}
		// Returning true keeps the rest of the gesture coming to this listener.
		return true;
	}
}
