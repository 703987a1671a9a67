/*
 * Robolectric tests, with native graphics, for the background eraser. start paints a 100×100 test
 * photo, hands it over through Act_Slash.pickedImage and launches Act_Eraser. Input reaches the
 * screen the way a real finger would: click taps views through the window, seek sets sliders, and
 * stroke turns photo units into image pixels with px before touch dispatches them. Results are
 * read from view.getFinalBitmap() with pixel and alpha. The tests cover manual, zoomed, automatic,
 * lasso and restore erasing, undo and redo, colour, save and back.
 */
package unique.naturephotoeditor.naturephotoframe.naturephotoblender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EraserTest {
    private Act_Eraser activity;
    private EraserImageView view;

    // A red square (the subject, with a spot of background colour inside) on a plain background:
    // light grey left half, a bit darker right half
    @Before
    public void start() {
        Bitmap photo = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        Paint paint = new Paint();
        // Background is (250,250,250) with a right half at x 50..100 of (236,236,236). The red
        // square covers 35..65, and a (250,250,250) spot at 46..54 sits inside it.
        canvas.drawColor(Color.rgb(250, 250, 250));
        paint.setColor(Color.rgb(236, 236, 236));
        canvas.drawRect(50, 0, 100, 100, paint);
        paint.setColor(Color.RED);
        canvas.drawRect(35, 35, 65, 65, paint);
        paint.setColor(Color.rgb(250, 250, 250));
        canvas.drawRect(46, 46, 54, 54, paint);
        Act_Slash.pickedImage = photo;
        // Each test starts without a bitmap left in this static field.
        Act_Eraser.finalBitmap = null;
        activity = Robolectric.buildActivity(Act_Eraser.class).setup().get();
        // Runs work that setup posted to the main looper before the view is used.
        idle();
        view = activity.eraserView;
    }

    @Test
    public void manualEraseClearsUnderTheBrushPointNotUnderTheFinger() {
        click(R.id.ibManual);
        // Progress 300 puts the brush right under the finger, as the other tests use it. Adding
        // px(20) raises the brush 20 photo units, so a stroke along y 80 erases along y 60.
        seek(R.id.seekBarOffset_1, 300 + px(20));
        seek(R.id.seekBarRadius_1, px(3));
        // The pixel under the finger is read before the stroke, so the last asserts can show it
        // was left alone.
        int finger = pixel(20, 80);
        stroke(10, 80, 45, 80);
        assertEquals(0, alpha(20, 60));
        assertEquals(0, alpha(40, 60));
        assertEquals(finger, pixel(20, 80));
        assertEquals(255, alpha(40, 80));
        // (55, 60) lies past the stroke's end at x 45 plus its 3-unit radius, so it stays red.
        assertEquals(Color.RED, pixel(55, 60));
    }

    @Test
    public void pinchZoomsTheCanvasAndTheBrushKeepsItsSizeOnScreen() {
        click(R.id.ibZoom);
        View canvas = activity.findViewById(R.id.relativeEraseSub);
        // Encodes pointer index 1 into the action, as a second finger's POINTER_DOWN and
        // POINTER_UP need.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        // One finger pans from x 100 to 130, giving a translation of 30. A second finger then
        // lands at 150 and moves to 170, so the spread goes from 20 to 40 and the scale becomes 2.
        fingers(canvas, MotionEvent.ACTION_DOWN, 100);
        fingers(canvas, MotionEvent.ACTION_MOVE, 130);
        fingers(canvas, MotionEvent.ACTION_POINTER_DOWN | second, 130, 150);
        fingers(canvas, MotionEvent.ACTION_MOVE, 130, 170);
        fingers(canvas, MotionEvent.ACTION_POINTER_UP | second, 130, 170);
        fingers(canvas, MotionEvent.ACTION_UP, 130);
        assertEquals(30, canvas.getTranslationX(), 0.01);
        assertEquals(2, canvas.getScaleX(), 0.01);

        // zoomed twice: offset and radius are half as many pixels of the image
        click(R.id.ibEraseArrow);
        click(R.id.ibManual);
        // The same slider values as before give only 10 units of offset and a radius of 3 units at
        // scale 2. The stroke along y 55 clears y 45 but reaches neither y 40 nor y 35.
        seek(R.id.seekBarOffset_1, 300 + px(20));
        seek(R.id.seekBarRadius_1, px(6));
        stroke(40, 55, 60, 55);
        assertEquals(0, alpha(50, 45));
        assertEquals(255, alpha(50, 40));
        assertEquals(255, alpha(50, 35));
    }

    @Test
    public void autoEraseClearsTheJoinedBackgroundWithinTheThreshold() {
        for (int threshold : new int[] {10, 20}) {
            // Calls start again so each threshold begins with a fresh photo and activity,
            // replacing the one built before the test.
            start();
            click(R.id.ibAuto);
            seek(R.id.seekbarOffset_2, 300);
            seek(R.id.seekbarThresold, threshold);
            // A single point gives a down and an up at (10, 10) on the left half.
            stroke(10, 10);
            assertEquals(0, alpha(10, 10));
            // the right half differs by 14 in each channel
            assertEquals(threshold < 14 ? 255 : 0, alpha(90, 90));
            assertEquals(Color.RED, pixel(40, 40));
            // same colour as the background, but not joined to it
            assertEquals(255, alpha(50, 50));
        }
    }

    @Test
    public void lassoKeepsOrErasesTheInside() {
        click(R.id.ibCut);
        // Progress 300 here likewise puts the lasso right under the finger.
        seek(R.id.seekBarOffset_3, 300);
        View cover = activity.findViewById(R.id.relativeEraseBotttom2);
        // The loop is the square from (20, 20) to (80, 80). The cover panel stays hidden until
        // relativeCut2 is clicked, and after that everything outside the loop is cleared.
        stroke(20, 20, 80, 20, 80, 80, 20, 80);
        assertEquals(View.GONE, cover.getVisibility());
        click(R.id.relativeCut2);
        assertEquals(View.VISIBLE, cover.getVisibility());
        assertEquals(0, alpha(10, 10));
        assertEquals(0, alpha(90, 50));
        // the view shows the cut-out, not the spent loop
        Bitmap shown = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shown));
        // Corner pixel of the view's own drawing: the outline of the finished loop must not remain
        // there.
        assertEquals(0, Color.alpha(shown.getPixel(px(10), px(10))));
        assertEquals(255, alpha(25, 25));
        assertEquals(Color.RED, pixel(40, 40));

        // A second, smaller loop from (30, 30) to (45, 45), with relativeEraseBotttom3, clears its
        // inside. (25, 25) outside it and the red at (60, 60) remain.
        stroke(30, 30, 45, 30, 45, 45, 30, 45);
        click(R.id.relativeEraseBotttom3);
        assertEquals(0, alpha(38, 38));
        assertEquals(255, alpha(25, 25));
        assertEquals(Color.RED, pixel(60, 60));
    }

    @Test
    public void restoreBringsBackTheOriginalPixels() {
        int before = pixel(20, 10);
        click(R.id.ibManual);
        seek(R.id.seekBarOffset_1, 300);
        seek(R.id.seekBarRadius_1, px(3));
        // Erases along y 10 from x 10 to x 30 with a 3-unit brush.
        stroke(10, 10, 30, 10);
        assertEquals(0, alpha(20, 10));

        click(R.id.ibEraseArrow);
        click(R.id.ibRestore);
        // The first child of the canvas holder must be visible while restoring.
        View preview = ((android.view.ViewGroup) activity.findViewById(R.id.relativeEraseSub)).getChildAt(0);
        assertEquals(View.VISIBLE, preview.getVisibility());
        // The restore stroke covers x 15..25 and brings (20, 10) back to its exact original
        // colour. (10, 10) lies before the stroke starts, so it stays cleared.
        stroke(15, 10, 25, 10);
        assertEquals(before, pixel(20, 10));
        assertEquals(0, alpha(10, 10));
    }

    @Test
    public void undoAndRedoMoveBetweenSteps() throws InterruptedException {
        View undo = activity.findViewById(R.id.ibEraseUndo);
        View redo = activity.findViewById(R.id.ibEraseRedo);
        int before = pixel(20, 10);
        click(R.id.ibManual);
        seek(R.id.seekBarOffset_1, 300);
        // One stroke makes one step: undo becomes available and redo does not.
        stroke(10, 10, 30, 10);
        assertTrue(undo.isEnabled());
        assertFalse(redo.isEnabled());

        clickAndWait(R.id.ibEraseUndo);
        assertEquals(before, pixel(20, 10));
        assertFalse(undo.isEnabled());
        assertTrue(redo.isEnabled());

        clickAndWait(R.id.ibEraseRedo);
        assertEquals(0, alpha(20, 10));
        assertTrue(undo.isEnabled());
        assertFalse(redo.isEnabled());

        // a new stroke after an undo drops the undone step
        clickAndWait(R.id.ibEraseUndo);
        // After the undo, a new stroke on y 90 must clear the redo step. The earlier erase at (20,
        // 10) must stay undone.
        stroke(10, 90, 30, 90);
        assertFalse(redo.isEnabled());
        assertEquals(before, pixel(20, 10));
    }

    @Test
    public void colourChoiceSetsTheBackgroundBehindTheCanvas() {
        click(R.id.ibColor);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // the picker opens on red
        assertEquals(Color.RED, ((ColorDrawable) activity.mainLayout.getBackground()).getColor());
    }

    @Test
    public void saveOpensFeatherWithTheCutOut() {
        click(R.id.ibManual);
        seek(R.id.seekBarOffset_1, 300);
        stroke(10, 10, 30, 10);
        // Saving must hand on this exact bitmap through the static Act_Eraser.finalBitmap, with
        // the erased pixel still clear, and then move to Act_Feather.
        Bitmap cut = view.getFinalBitmap();
        click(R.id.ibEraseSave);
        assertSame(cut, Act_Eraser.finalBitmap);
        assertEquals(0, alpha(20, 10));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Act_Feather.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAsksBeforeGoingHome() {
        click(R.id.ibBack);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Declining the back prompt closes the dialog and keeps the screen. The system back key
        // then raises the prompt again, and accepting it returns to Act_Slash.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Act_Slash.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    // Photo units (0..100) to image pixels
    private int px(float units) {
        // Scales photo units to the final bitmap's width and rounds. For example, a bitmap 400
        // pixels wide gives px(20) = 80.
        return Math.round(units * view.getFinalBitmap().getWidth() / 100);
    }

    private int pixel(float x, float y) {
        return view.getFinalBitmap().getPixel(px(x), px(y));
    }

    private int alpha(float x, float y) {
        return Color.alpha(pixel(x, y));
    }

    private void seek(int id, int progress) {
        ((SeekBar) activity.findViewById(id)).setProgress(progress);
    }

    // Finger down at the first point (photo units), through the others, up at the last
    private void stroke(float... points) {
        // Needs at least one x,y pair. The first pair goes down and later pairs move, and the up
        // repeats the last pair, so a single pair is a tap.
        for (int i = 0; i < points.length; i += 2) {
            touch(i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, points[i], points[i + 1]);
        }
        touch(MotionEvent.ACTION_UP, points[points.length - 2], points[points.length - 1]);
    }

    // A finger on the window over the point (x, y) of the view, after a layout pass
    private void touch(View target, int action, float x, float y) {
        View window = activity.getWindow().getDecorView();
        // Re-measures and lays out the window at its current size, so positions reflect any panel
        // shown, hidden or scaled since the last pass.
        window.measure(View.MeasureSpec.makeMeasureSpec(window.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(window.getHeight(), View.MeasureSpec.EXACTLY));
        window.layout(window.getLeft(), window.getTop(), window.getRight(), window.getBottom());
        int[] at = new int[2];
        target.getLocationOnScreen(at);
        float scale = 1;
        // Multiplies the scale of the target and each parent below the window, so local offsets
        // land correctly on a zoomed canvas. getLocationOnScreen supplies the transformed
        // top-left.
        for (View v = target; v != window; v = (View) v.getParent()) {
            scale *= v.getScaleX();
        }
        // The event goes to the decor view so it passes down through the parents as a real touch
        // does.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + x * scale, at[1] + y * scale, 0));
    }

    private void touch(int action, float x, float y) {
        touch(view, action, px(x), px(y));
    }

    // One event with a finger at each x (screen pixels), all at y 100
    private void fingers(View target, int action, float... xs) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Pointer ids equal their index, matching the index encoded in the action by the
            // caller.
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 100;
        }
        // Multi-pointer form of obtain: every pointer is in one event, with unit precision and no
        // edge flags.
        target.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, xs.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    // Undo and redo run on a thread behind a progress dialog
    private void clickAndWait(int id) throws InterruptedException {
        click(id);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Polls up to 200 times, sleeping 10 ms each time, while the dialog shows. It idles the
        // main looper on each pass so the background thread's dismissal can run, and fails if the
        // dialog never closes.
        for (int i = 0; i < 200 && dialog.isShowing(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertFalse(dialog.isShowing());
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // A tap on the middle of the view
    private void click(int id) {
        View button = activity.findViewById(id);
        touch(button, MotionEvent.ACTION_DOWN, button.getWidth() / 2f, button.getHeight() / 2f);
        // The down and up go through touch, so the tap passes through the window's layout and hit
        // testing. The main looper is then idled so the click's effects are done.
        touch(button, MotionEvent.ACTION_UP, button.getWidth() / 2f, button.getHeight() / 2f);
        idle();
    }
}
