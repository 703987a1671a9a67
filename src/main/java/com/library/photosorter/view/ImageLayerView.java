/*
 * Keeps drawables in two parallel lists, one of drawables and one of placement matrices, and draws
 * them bottom to top. A touch-down maps the point back through each matrix to find the topmost
 * layer under it. That layer is moved to the top of both lists and selected, and later moves go to
 * a PointerTracker that changes its matrix. The selected layer can also be deleted or mirrored.
 */
package com.library.photosorter.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.activity.frame.PointerTracker;

import java.util.ArrayList;

// Layers of drawables; a finger selects a layer and moves it, two fingers scale and turn it.
public class ImageLayerView extends View {

	/**
	 * Static, so other classes can read it without a reference to the view; each new view resets
	 * it to 0, and adds and deletes set it to the list size.
	 */
	public static int layerCount;

	// Bottom to top; each layer's matrix places it on the view
	private final ArrayList<Drawable> layers = new ArrayList<Drawable>();
	private final ArrayList<Matrix> matrices = new ArrayList<Matrix>();
	/**
	 * Index into both lists of the selected layer, or -1 when none is selected.
	 */
	private int selected = -1;
	private PointerTracker tracker = new PointerTracker(2);

	public ImageLayerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		layerCount = 0;
	}

	public void addDrawable(Context context, Drawable drawable, int x, int y) {
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		Matrix matrix = new Matrix();
		// Centres the drawable on (x, y): a 100x60 drawable added at (300, 200) is translated to
		// (250, 170).
		matrix.setTranslate(x - drawable.getIntrinsicWidth() / 2f, y - drawable.getIntrinsicHeight() / 2f);
		layers.add(drawable);
		matrices.add(matrix);
		selected = layers.size() - 1;
		layerCount = layers.size();
		invalidate();
	}

	public void deleteSelected() {
		if (selected < 0) {
			return;
		}
		// Both lists lose the same index, so each drawable stays paired with its matrix.
		layers.remove(selected);
		matrices.remove(selected);
		selected = -1;
		layerCount = layers.size();
		invalidate();
	}

	public void flipSelected() {
		if (selected < 0) {
			return;
		}
		Drawable drawable = layers.get(selected);
		// Mirrors across the drawable's own vertical middle line, so it flips in place instead of
		// landing to the left of where it was.
		matrices.get(selected).preScale(-1, 1, drawable.getIntrinsicWidth() / 2f, 0);
		invalidate();
	}

	// Index of the top layer under the point, or -1
	private int layerAt(float x, float y) {
		float[] point = {x, y};
		Matrix inverse = new Matrix();
		for (int i = layers.size() - 1; i >= 0; i--) {
			matrices.get(i).invert(inverse);
			// Maps the touch into the layer's own pixels, where its bounds run from (0, 0) to its
			// intrinsic size as set in addDrawable.
			inverse.mapPoints(point, new float[]{x, y});
			if (layers.get(i).getBounds().contains((int) point[0], (int) point[1])) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			int hit = layerAt(event.getX(), event.getY());
			if (hit < 0) {
				// Let the views below have the touch
				return false;
			}
			// The hit layer moves to the end of both lists together, so it is drawn last, on top,
			// and stays matched to its matrix.
			layers.add(layers.remove(hit));
			matrices.add(matrices.remove(hit));
			selected = layers.size() - 1;
			// A new tracker for each gesture carries no finger state over from the previous one.
			tracker = new PointerTracker(2);
			invalidate();
		}
		tracker.handleEvent(event);
		if (selected >= 0 && event.getActionMasked() == MotionEvent.ACTION_MOVE) {
			Matrix matrix = matrices.get(selected);
			tracker.moveMatrix(matrix, event);
			invalidate();
		}
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		for (int i = 0; i < layers.size(); i++) {
			// save and restore keep each layer's matrix from adding onto the next layer's.
			canvas.save();
			canvas.concat(matrices.get(i));
			layers.get(i).draw(canvas);
			canvas.restore();
		}
	}
}
