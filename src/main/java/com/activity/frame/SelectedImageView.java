/*
 * Draws one bitmap through a single matrix. onSizeChanged fits the bitmap into the view, centred
 * and with its proportions kept. Each touch event then goes to a PointerTracker, and on every move
 * the tracker updates that same matrix before the view redraws.
 */
package com.activity.frame;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

// The picked photo: fitted into the view, one finger moves it, two fingers scale and turn it
public class SelectedImageView extends View {

    private final Bitmap bitmap;
    private final Matrix matrix = new Matrix();
    private final PointerTracker tracker = new PointerTracker(2);

    public SelectedImageView(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // ScaleToFit.CENTER scales both axes evenly and centres the result: a 1000x500 bitmap in a
        // 500x500 view gets scale 0.5 and a 125 pixel margin above and below.
        matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event, downs and ups included, is handed to the tracker before any move is
        // applied.
        tracker.handleEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            tracker.moveMatrix(matrix, event);
            invalidate();
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(bitmap, matrix, null);
    }
}
