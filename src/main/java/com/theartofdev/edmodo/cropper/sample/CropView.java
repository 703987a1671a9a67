/*
 * Shows a bitmap fitted into the view, with a crop rectangle kept in bitmap pixels. Each touch is
 * mapped back through the inverse of the fit matrix and clamped to the bitmap. A touch-down
 * chooses the drag mode, and each move either shifts the whole rectangle inside the bitmap or
 * drags the chosen corner. getCroppedBitmap cuts out the rectangle after rounding it to whole
 * pixels.
 */
package com.theartofdev.edmodo.cropper.sample;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

// Shows a bitmap fitted to the view with a crop rectangle: a corner resizes it, the inside moves it
class CropView extends View {
    /**
     * Corners take 0 to 3 and MOVE is 4, so all five modes differ: 0 top-left, 1 top-right, 2
     * bottom-left, 3 bottom-right.
     */
    private static final int NONE = -1, MOVE = 4;

    private final Bitmap bitmap;
    // crop rectangle in bitmap pixels
    final RectF cropRect;
    // bitmap to view coordinates
    final Matrix matrix = new Matrix();
    private final Paint paint = new Paint();
    // NONE, MOVE or a corner: bit 1 set = right side, bit 2 set = bottom side
    private int dragMode = NONE;
    private float lastX, lastY;

    CropView(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
        // Starts on the middle half of the picture: an 800x600 bitmap gives (200, 150) to (600,
        // 450).
        cropRect = new RectF(bitmap.getWidth() / 4f, bitmap.getHeight() / 4f,
                bitmap.getWidth() * 3 / 4f, bitmap.getHeight() * 3 / 4f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        // A 3dp stroke, turned into pixels by the screen density.
        paint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, matrix, null);
        RectF shown = new RectF();
        // The rectangle is drawn in view pixels, mapped from bitmap pixels by the same matrix that
        // draws the bitmap.
        matrix.mapRect(shown, cropRect);
        canvas.drawRect(shown, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] p = {event.getX(), event.getY()};
        inverse.mapPoints(p);
        // Clamping pins a finger that leaves the picture to the bitmap's border.
        float x = Math.max(0, Math.min(p[0], bitmap.getWidth()));
        float y = Math.max(0, Math.min(p[1], bitmap.getHeight()));

        switch (event.getActionMasked()) {
            // The 24dp reach is turned into bitmap pixels by dividing by the fit scale. At density
            // 2 with the bitmap drawn at half size, it is 48 / 0.5 = 96 bitmap pixels.
            case MotionEvent.ACTION_DOWN:
                // a corner is hit within 24dp of the screen
                float reach = 24 * getResources().getDisplayMetrics().density / matrix.mapRadius(1);
                dragMode = cropRect.contains(x, y) ? MOVE : NONE;
                // Corners are checked after the inside test, so a touch near a corner resizes even
                // when it is inside the rectangle. When several corners are in reach, the
                // highest-numbered one wins.
                for (int corner = 0; corner < 4; corner++) {
                    float cornerX = (corner & 1) == 0 ? cropRect.left : cropRect.right;
                    float cornerY = (corner & 2) == 0 ? cropRect.top : cropRect.bottom;
                    if (Math.hypot(x - cornerX, y - cornerY) < reach)
                        dragMode = corner;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // For example, with left at 10 and a drag of -30, the shift is limited to -10 and
                // the rectangle stops at the left border.
                if (dragMode == MOVE) {
                    // keep the rectangle inside the bitmap
                    cropRect.offset(
                            Math.max(-cropRect.left, Math.min(x - lastX, bitmap.getWidth() - cropRect.right)),
                            Math.max(-cropRect.top, Math.min(y - lastY, bitmap.getHeight() - cropRect.bottom)));
                } else if (dragMode != NONE) {
                    // at least one pixel wide and high
                    if ((dragMode & 1) == 0)
                        cropRect.left = Math.min(x, cropRect.right - 1);
                    else
                        cropRect.right = Math.max(x, cropRect.left + 1);
                    // Each corner moves one horizontal and one vertical edge, chosen by its two
                    // bits.
                    if ((dragMode & 2) == 0)
                        cropRect.top = Math.min(y, cropRect.bottom - 1);
                    else
                        cropRect.bottom = Math.max(y, cropRect.top + 1);
                }
                invalidate();
                break;
        }
        // Updated on every event, the down included, so the first move is measured from the
        // touch-down point.
        lastX = x;
        lastY = y;
        return true;
    }

    Bitmap getCroppedBitmap() {
        Rect r = new Rect();
        // Rect.round rounds each edge to the nearest pixel, so a right edge of 600.5 becomes 601,
        // before the region is taken from the source bitmap.
        cropRect.round(r);
        return Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
    }
}
