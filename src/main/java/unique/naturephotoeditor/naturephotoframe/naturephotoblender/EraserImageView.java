/*
 * A view that edits a mutable copy of its bitmap by touch and keeps a list of immutable snapshots
 * for undo and redo. Touches become strokes on editCanvas, a lasso path, or a flood fill by
 * colour. Strokes either clear pixels or paint the original back through a shader. Each finished
 * stroke, fill or lasso cut is saved as a new step. setImageBitmap must come before any edit,
 * since it creates the first step and the canvas; undo and redo only move the step index and
 * rebuild the edited copy from that snapshot.
 */
package unique.naturephotoeditor.naturephotoframe.naturephotoblender;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

// Edits a copy of its image: modes 0 none (zoom), 1 erase, 2 auto erase by colour,
// 3 lasso, 4 restore from the original, 5 preview only
public class EraserImageView extends View {

    public interface OnUndoRedoListener {
        void onUndoRedo(boolean canUndo, boolean canRedo);
    }

    public interface OnActionListener {
        void onLassoClosed();
    }

    /**
     * original feeds the restore shader; edited is what is drawn on screen and what editCanvas
     * draws into.
     */
    private Bitmap original, edited;
    private Canvas editCanvas;
    /**
     * Immutable snapshots, oldest first; step is the index edited was copied from. After two
     * strokes and one undo, the list has 3 entries and step is 1.
     */
    private final ArrayList<Bitmap> steps = new ArrayList<Bitmap>();
    private int step;

    /**
     * offset and radius are in screen pixels; threshold is the largest per-channel colour
     * difference that auto erase still clears.
     */
    private int mode, offset, radius = 1, threshold;
    private float zoomScale = 1;
    /**
     * touching is true from down to up, so the brush circle is drawn only while a finger is down.
     */
    private boolean touchEnabled, touching;
    /**
     * Last brush point in bitmap coordinates; the next move draws a line from here.
     */
    private float brushX, brushY;
    private final Path lassoPath = new Path();

    private final Paint erasePaint = strokePaint();
    private final Paint restorePaint = strokePaint();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private OnUndoRedoListener undoRedoListener;
    private OnActionListener actionListener;

    public EraserImageView(Context context) {
        super(context);
        // CLEAR turns painted pixels fully transparent.
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // SRC with the original's shader writes the original's pixels, alpha included, back under
        // the stroke.
        restorePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.RED);
    }

    private static Paint strokePaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        return paint;
    }

    public void setImageBitmap(Bitmap bitmap) {
        original = bitmap;
        // The clamped shader is anchored at 0,0, so restore paints the original pixel at the same
        // position.
        restorePaint.setShader(new BitmapShader(original, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        steps.clear();
        // The first step is the untouched image; showStep makes the mutable copy that gets edited.
        steps.add(bitmap.copy(Bitmap.Config.ARGB_8888, false));
        step = 0;
        showStep();
        // The view's size follows the bitmap in onMeasure, so a new bitmap needs a new layout.
        requestLayout();
        invalidate();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    // The canvas is shown zoomed by scale: keep brush and offset the same size on screen
    public void setZoomScale(float scale) {
        zoomScale = scale;
    }

    public void setUndoRedoListener(OnUndoRedoListener listener) {
        undoRedoListener = listener;
    }

    public void setActionListener(OnActionListener listener) {
        actionListener = listener;
    }

    public Bitmap getFinalBitmap() {
        return edited;
    }

    // Lasso closed: keep only the inside (true) or erase the inside (false)
    public void setCutMode(boolean keepInside) {
        // INVERSE_WINDING fills everything outside the lasso, so clearing it keeps only the
        // inside; WINDING clears the inside itself.
        lassoPath.setFillType(keepInside ? Path.FillType.INVERSE_WINDING : Path.FillType.WINDING);
        erasePaint.setStyle(Paint.Style.FILL);
        editCanvas.drawPath(lassoPath, erasePaint);
        // The paint style and the path's fill type are put back so later strokes and lassos are
        // drawn normally.
        erasePaint.setStyle(Paint.Style.STROKE);
        lassoPath.reset();
        lassoPath.setFillType(Path.FillType.WINDING);
        saveStep();
        invalidate();
    }

    public void undo() {
        if (step > 0) {
            step--;
            showStep();
        }
    }

    public void redo() {
        if (step < steps.size() - 1) {
            step++;
            showStep();
        }
    }

    // Edit a copy of the current step and tell whether undo and redo are possible
    private void showStep() {
        // Snapshots are immutable, so edits go to a fresh mutable copy and the stored step stays
        // unchanged.
        Bitmap bitmap = steps.get(step).copy(Bitmap.Config.ARGB_8888, true);
        editCanvas = new Canvas(bitmap);
        edited = bitmap;
        if (undoRedoListener != null) {
            undoRedoListener.onUndoRedo(step > 0, step < steps.size() - 1);
        }
    }

    // The edit so far becomes a new step; steps that were undone are dropped
    private void saveStep() {
        // Example: with three steps and step 0 after two undos, the two later steps are removed
        // before the new one is added, which ends any redo.
        while (steps.size() > step + 1) {
            steps.remove(steps.size() - 1);
        }
        steps.add(edited.copy(Bitmap.Config.ARGB_8888, false));
        step++;
        if (undoRedoListener != null) {
            // The new step is always last and has at least one step before it.
            undoRedoListener.onUndoRedo(true, false);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (edited == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // Measured at the bitmap's pixel size and drawn at 0,0, so touch coordinates map one
            // to one onto bitmap pixels.
            setMeasuredDimension(edited.getWidth(), edited.getHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (edited == null) {
            return;
        }
        canvas.drawBitmap(edited, 0, 0, null);
        linePaint.setStrokeWidth(2 / zoomScale);
        if (mode == 3) {
            canvas.drawPath(lassoPath, linePaint);
        }
        if (touching) {
            canvas.drawCircle(brushX, brushY, radius / zoomScale, linePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false in the no-edit modes lets the touch pass on to other handlers.
        if (!touchEnabled || mode == 0 || mode == 5 || edited == null) {
            return false;
        }
        // the brush point lies offset pixels (on screen) above the finger
        float x = event.getX();
        // Example: an offset of 100 at zoom 2 puts the brush 50 bitmap pixels, which is 100 screen
        // pixels, above the finger.
        float y = event.getY() - offset / zoomScale;
        Paint brush = mode == 1 ? erasePaint : restorePaint;
        // The stroke width is the brush diameter, twice the radius, scaled back to screen size.
        brush.setStrokeWidth(2 * radius / zoomScale);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                if (mode == 3) {
                    lassoPath.reset();
                    lassoPath.moveTo(x, y);
                } else if (mode != 2) {
                    // A point is drawn so that a tap without movement still leaves a mark.
                    editCanvas.drawPoint(x, y, brush);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == 3) {
                    lassoPath.lineTo(x, y);
                } else if (mode != 2) {
                    // Joins the previous brush point to the current one so fast moves leave no
                    // gaps.
                    editCanvas.drawLine(brushX, brushY, x, y, brush);
                }
                break;
            case MotionEvent.ACTION_UP:
                touching = false;
                if (mode == 3) {
                    // A lasso is not saved here; the listener offers keep or erase, and setCutMode
                    // applies the cut and saves it.
                    lassoPath.close();
                    if (actionListener != null) {
                        actionListener.onLassoClosed();
                    }
                } else {
                    if (mode == 2) {
                        // Auto erase runs once, at the point where the finger lifts.
                        autoErase((int) x, (int) y);
                    }
                    // Every erase, restore or auto erase touch ends as exactly one step, even a
                    // plain tap.
                    saveStep();
                }
                break;
        }
        // Stored for every action so the next move and the brush circle start from here.
        brushX = x;
        brushY = y;
        invalidate();
        return true;
    }

    // Clears the pixels joined to (x, y) whose colour is within the threshold of its colour
    private void autoErase(int x, int y) {
        int width = edited.getWidth(), height = edited.getHeight();
        // A lift outside the bitmap changes nothing, though a step is still saved.
        if (x < 0 || y < 0 || x >= width || y >= height) {
            return;
        }
        int[] pixels = new int[width * height];
        edited.getPixels(pixels, 0, width, 0, 0, width, height);
        int target = pixels[y * width + x];
        // A transparent start has nothing to clear, and near would reject every neighbour anyway.
        if (Color.alpha(target) == 0) {
            return;
        }
        // Pixels are cleared as they are queued and near rejects transparent ones, so each pixel
        // is queued at most once and a queue as long as the image is enough.
        int[] queue = new int[pixels.length];
        int head = 0, tail = 0;
        queue[tail++] = y * width + x;
        pixels[y * width + x] = Color.TRANSPARENT;
        while (head < tail) {
            int p = queue[head++];
            int px = p % width;
            // Left and right neighbours are barred at row edges so they don't wrap: with width 10,
            // pixel 19 is in the last column and 20 would be the next row's first. Up and down are
            // range-checked in the loop.
            int[] around = {px > 0 ? p - 1 : -1, px < width - 1 ? p + 1 : -1, p - width, p + width};
            for (int n : around) {
                if (n >= 0 && n < pixels.length && near(pixels[n], target)) {
                    pixels[n] = Color.TRANSPARENT;
                    queue[tail++] = n;
                }
            }
        }
        // The pixels are written back only after the whole fill has run.
        edited.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    private boolean near(int color, int target) {
        // Each channel is compared with the start colour, not with the neighbour, so the fill
        // cannot drift along a gradient. With threshold 10 and a target red of 200, a red of 195
        // passes and 185 fails.
        return Color.alpha(color) != 0
                && Math.abs(Color.red(color) - Color.red(target)) <= threshold
                && Math.abs(Color.green(color) - Color.green(target)) <= threshold
                && Math.abs(Color.blue(color) - Color.blue(target)) <= threshold;
    }
}
