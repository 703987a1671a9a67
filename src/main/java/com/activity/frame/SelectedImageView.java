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
        matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        tracker.handleEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            if (tracker.isActive(0) && tracker.isActive(1)) {
                Vector2 before = tracker.getSmoothedSpan(0, 1);
                Vector2 after = tracker.getSpan(0, 1);
                float scale = after.length() / before.length();
                float midX = (event.getX(0) + event.getX(1)) / 2;
                float midY = (event.getY(0) + event.getY(1)) / 2;
                matrix.postScale(scale, scale, midX, midY);
                matrix.postRotate((float) Math.toDegrees(Vector2.angleBetween(before, after)), midX, midY);
            } else {
                Vector2 delta = tracker.getPointerDelta(0).add(tracker.getPointerDelta(1));
                matrix.postTranslate(delta.getX(), delta.getY());
            }
            invalidate();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(bitmap, matrix, null);
    }
}
