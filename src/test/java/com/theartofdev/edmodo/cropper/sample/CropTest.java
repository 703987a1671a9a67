/*
 * Robolectric tests, with native graphics, for the crop screen MainActivity. openCrop places a
 * gradient photo in Act_Slash.pickedImage and launches the screen. drag converts photo coordinates
 * to view coordinates through the view's matrix and sends a finger down and move. The tests check
 * that cropRect, kept in photo pixels, resizes from corners, moves from inside and stays in
 * bounds. They also check that the crop button passes the matching part of the photo on to
 * Act_Eraser.
 */
package com.theartofdev.edmodo.cropper.sample;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;

import unique.naturephotoeditor.naturephotoframe.naturephotoblender.Act_Eraser;
import unique.naturephotoeditor.naturephotoframe.naturephotoblender.Act_Slash;
import unique.naturephotoeditor.naturephotoframe.naturephotoblender.R;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropTest {

	// A 200 x 100 photo whose pixels differ from their neighbours
	private MainActivity openCrop() {
		// Each pixel's red is its x and its green is its y, so no two pixels match. A single pixel
		// comparison therefore shows exactly where a cropped part came from.
		Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
		for (int x = 0; x < 200; x++)
			for (int y = 0; y < 100; y++)
				photo.setPixel(x, y, Color.rgb(x, y, 77));
		// The activity reads this static field when it is set up, so it must be assigned before
		// the build.
		Act_Slash.pickedImage = photo;
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	// Drags a finger between two points given in photo pixels
	private void drag(CropView view, float fromX, float fromY, float toX, float toY) {
		float[] points = {fromX, fromY, toX, toY};
		// The matrix maps photo pixels to view pixels in place. Points 0-1 become the down
		// position and points 2-3 the move position.
		view.matrix.mapPoints(points);
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, points[0], points[1], 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_MOVE, points[2], points[3], 0));
	}

	@Test
	public void cornerResizesInsideMovesAndCropTakesThatPart() {
		MainActivity crop = openCrop();
		Bitmap photo = Act_Slash.pickedImage;
		CropView view = crop.cropView;

		// Pulling the bottom-right corner to the photo's far corner (200, 100) should stretch the
		// rect to both edges.
		drag(view, view.cropRect.right, view.cropRect.bottom, 200, 100);
		assertEquals(200, view.cropRect.right, 0.5f);
		assertEquals(100, view.cropRect.bottom, 0.5f);
		float left = view.cropRect.left, width = view.cropRect.width();

		// moving up and left past the top edge stops at it
		drag(view, view.cropRect.centerX(), view.cropRect.centerY(), view.cropRect.centerX() - 30, -50);
		// The move is 30 left but 50 past the top. The left edge shifts the full 30 while the top
		// stops at 0, and the width stays the same, so the rect moved rather than resized.
		assertEquals(left - 30, view.cropRect.left, 0.5f);
		assertEquals(0, view.cropRect.top, 0.5f);
		assertEquals(width, view.cropRect.width(), 0.01f);

		ArrayList<View> buttons = new ArrayList<>();
		// The crop button is found by its label text, and the first match is clicked.
		crop.getWindow().getDecorView().findViewsWithText(buttons, crop.getString(R.string.btn_crop), View.FIND_VIEWS_WITH_TEXT);
		buttons.get(0).performClick();
		assertEquals(Act_Eraser.class.getName(), shadowOf(crop).getNextStartedActivity().getComponent().getClassName());
		Bitmap part = Act_Slash.pickedImage;
		// The part's size is the rect's size rounded to whole pixels.
		assertEquals(Math.round(view.cropRect.width()), part.getWidth());
		assertEquals(Math.round(view.cropRect.height()), part.getHeight());
		int x0 = Math.round(view.cropRect.left);
		// With the top at 0 and the left rounded to x0, the part's top-left pixel must equal photo
		// pixel (x0, 0). Its bottom-right pixel must come from the matching far corner.
		assertEquals(photo.getPixel(x0, 0), part.getPixel(0, 0));
		assertEquals(photo.getPixel(x0 + part.getWidth() - 1, part.getHeight() - 1),
				part.getPixel(part.getWidth() - 1, part.getHeight() - 1));
	}

	@Test
	public void cornerCannotPassTheOppositeSide() {
		CropView view = openCrop().cropView;
		float right = view.cropRect.right, bottom = view.cropRect.bottom;
		// The top-left corner is dragged almost onto the photo's far corner, beyond the opposite
		// sides. The right edge must not move, and left and top must stay before the original
		// right and bottom.
		drag(view, view.cropRect.left, view.cropRect.top, 199, 99);
		assertEquals(right, view.cropRect.right, 0);
		assertTrue(view.cropRect.left < right && view.cropRect.top < bottom);
	}

	@Test
	public void backReturnsToMenu() {
		MainActivity crop = openCrop();
		crop.onBackPressed();
		assertEquals(Act_Slash.class.getName(), shadowOf(crop).getNextStartedActivity().getComponent().getClassName());
		assertTrue(crop.isFinishing());
	}
}
