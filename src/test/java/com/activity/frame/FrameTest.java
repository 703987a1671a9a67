/*
 * Robolectric tests with native graphics that drive the frame screen (Act_Frame) by clicks and
 * made-up touch events, then check what it shows by drawing views into bitmaps and reading single
 * pixels. Most tests start with pickPhoto, which builds the activity, puts a blue 40 x 40 bitmap
 * and the save area's size into the static AppConfig fields, and answers the picker request so the
 * photo appears. Layer results are read from the static ImageLayerView.layerCount after each step,
 * and the saving tests poll the main looper because the share screen is not started within the
 * click itself.
 */
package com.activity.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.activity.image.picker.Act_Image_Picker;
import com.activity.save.image.AppConfig;
import com.library.photosorter.view.ImageLayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;

import unique.naturephotoeditor.naturephotoframe.naturephotoblender.Act_Share_Image;
import unique.naturephotoeditor.naturephotoframe.naturephotoblender.R;
import unique.naturephotoeditor.naturephotoframe.naturephotoblender.StickerAssets;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameTest {

    /**
     * Set by pickPhoto, or directly in stickerTextAndSaveNeedPhotoFirst; addSticker and the touch
     * tests reach the screen through it.
     */
    private Act_Frame frame;

    // Starts the screen and picks a blue photo through the picker's result
    private View pickPhoto() {
        frame = Robolectric.buildActivity(Act_Frame.class).setup().get();
        View save = frame.findViewById(R.id.layoutForSave);
        // The laid-out size of the save area is copied into the shared AppConfig size fields
        // before the photo is delivered.
        AppConfig.screenWidth = save.getWidth();
        AppConfig.screenHeight = save.getHeight();
        // The photo reaches the screen through the static AppConfig.bitmap, not through the result
        // Intent, which is empty below.
        AppConfig.bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        AppConfig.bitmap.eraseColor(Color.BLUE);
        // The crop button is expected to start the image picker for a result with request code
        // 108.
        frame.findViewById(R.id.relativeBtnCrop).performClick();
        ShadowActivity.IntentForResult request = shadowOf(frame).getNextStartedActivityForResult();
        assertEquals(108, request.requestCode);
        Intent picker = request.intent;
        assertEquals(Act_Image_Picker.class.getName(), picker.getComponent().getClassName());
        // Delivers RESULT_OK with an empty Intent; the idle call then runs the work posted on the
        // main looper so the photo is in place before any pixel is read.
        shadowOf(frame).receiveResult(picker, Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        return save;
    }

    /**
     * Draws the whole view into a new bitmap of the view's own size, so x and y are view-local and
     * must lie inside its width and height or getPixel throws.
     */
    private static int pixel(View view, int x, int y) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    private void addSticker() {
        frame.findViewById(R.id.relativeBtnSticker).performClick();
        // The sticker grid is looked up in whichever dialog was shown last, which is the one the
        // sticker button just opened.
        GridView grid = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.gvSticker);
        // The adapter gives each item the id of its sticker
        grid.getAdapter().getView(0, null, grid).findViewById(StickerAssets.stickerIds[0]).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * One-pointer event whose down time and event time are both the given time, with no meta
     * state.
     */
    private static MotionEvent touch(long time, int action, float x, float y) {
        return MotionEvent.obtain(time, time, action, x, y, 0);
    }

    @Test
    public void picksPhotoIntoFrameAndChangesFrames() {
        View save = pickPhoto();
        RelativeLayout gallery = (RelativeLayout) frame.findViewById(R.id.galleryImage);
        assertTrue(gallery.getChildAt(0) instanceof SelectedImageView);
        // The centre of the save area is covered by the picked photo at first, so it reads pure
        // blue.
        int cx = save.getWidth() / 2, cy = save.getHeight() / 2;
        assertEquals(Color.BLUE, pixel(save, cx, cy));

        // One finger moves the photo away from the centre
        View photo = gallery.getChildAt(0);
        // Ten moves of 30 px drag the photo 300 px to the right in steps, after which the centre
        // no longer shows blue.
        long t = SystemClock.uptimeMillis();
        photo.dispatchTouchEvent(touch(t, MotionEvent.ACTION_DOWN, cx, cy));
        for (int i = 1; i <= 10; i++) {
            photo.dispatchTouchEvent(touch(t, MotionEvent.ACTION_MOVE, cx + 30 * i, cy));
        }
        photo.dispatchTouchEvent(touch(t, MotionEvent.ACTION_UP, cx + 300, cy));
        assertFalse(Color.BLUE == pixel(save, cx, cy));

        // The back button shows the horizontal strip of frame backgrounds; the third one is then
        // chosen.
        frame.findViewById(R.id.relativeBtnBack).performClick();
        assertEquals(View.VISIBLE, frame.findViewById(R.id.hscBackground).getVisibility());
        frame.findViewById(R.id.ibBackGround3).performClick();
        // The expected colour is the frame resource's top-left pixel, compared with pixel (1, 1)
        // of the save area, so this holds only while the frame art has the same colour at both
        // points.
        int border = BitmapFactory.decodeResource(frame.getResources(), R.drawable.big_bg_frame_3).getPixel(0, 0);
        assertEquals(border, pixel(save, 1, 1));
    }

    @Test
    public void addsStickerAndTextLayers() {
        View save = pickPhoto();
        addSticker();
        // One sticker has been added, so the static layer count is 1 and the sticker dialog has
        // closed.
        assertEquals(1, ImageLayerView.layerCount);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The sticker is expected at the centre of the save area, covering the blue photo; the
        // expected colour is sampled inside the sticker resource at (24, 24).
        int sticker = BitmapFactory.decodeResource(frame.getResources(), R.drawable.sticker_1).getPixel(24, 24);
        assertEquals(sticker, pixel(save, save.getWidth() / 2, save.getHeight() / 2));

        frame.findViewById(R.id.relativeBtnText).performClick();
        Dialog text = ShadowDialog.getLatestDialog();
        // Done with an empty text field shows a toast and adds no layer; after "Hello" is typed
        // the same button adds the second layer and closes the dialog.
        text.findViewById(R.id.textDialogDone).performClick();
        assertEquals("Please Add Text", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ImageLayerView.layerCount);
        ((TextView) text.findViewById(R.id.myEditText)).setText("Hello");
        text.findViewById(R.id.textDialogDone).performClick();
        assertEquals(2, ImageLayerView.layerCount);
        assertFalse(text.isShowing());
    }

    @Test
    public void deletesLayerByButtonAndByDoubleTap() {
        View save = pickPhoto();
        addSticker();
        addSticker();
        // Two stickers are added and the delete button removes one of them, leaving one layer.
        frame.findViewById(R.id.relativeBtnDelete).performClick();
        assertEquals(1, ImageLayerView.layerCount);

        int cx = save.getWidth() / 2, cy = save.getHeight() / 2;
        long t = SystemClock.uptimeMillis();
        // Two taps 100 ms apart at the centre, where the remaining sticker lies, are expected to
        // open a confirm dialog; its positive button removes the last layer.
        frame.photoView.dispatchTouchEvent(touch(t, MotionEvent.ACTION_DOWN, cx, cy));
        frame.photoView.dispatchTouchEvent(touch(t + 10, MotionEvent.ACTION_UP, cx, cy));
        frame.photoView.dispatchTouchEvent(touch(t + 100, MotionEvent.ACTION_DOWN, cx, cy));
        frame.photoView.dispatchTouchEvent(touch(t + 110, MotionEvent.ACTION_UP, cx, cy));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(confirm);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ImageLayerView.layerCount);
        // With no layer left, the blue photo shows through at the centre again.
        assertEquals(Color.BLUE, pixel(save, cx, cy));
    }

    @Test
    public void savesPngAndOpensShareScreen() throws Exception {
        View save = pickPhoto();
        // Saved pictures are expected under DCIM/<app name>/saved in external storage.
        File dir = new File(Environment.getExternalStorageDirectory(),
                "DCIM/" + frame.getString(R.string.app_name) + "/saved");
        // Clears what pickPhoto started, so the polling below sees only activities started by the
        // save.
        shadowOf(frame).clearNextStartedActivities();
        frame.findViewById(R.id.relativeBtnSaved).performClick();
        // Waits up to 100 rounds of 50 ms, about 5 seconds, idling the main looper each round,
        // until some activity has been started.
        for (int i = 0; i < 100 && shadowOf(frame).peekNextStartedActivity() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent share = shadowOf(frame).getNextStartedActivity();
        assertEquals(Act_Share_Image.class.getName(), share.getComponent().getClassName());
        assertEquals("Saving photo in your Creations", ShadowToast.getTextOfLatestToast());
        // Exactly one PNG is written, and its centre is the blue photo.
        File[] files = dir.listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith(".png"));
        Bitmap saved = BitmapFactory.decodeStream(new FileInputStream(files[0]));
        assertEquals(Color.BLUE, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
    }

    @Test
    public void saveReplacesTheFileAndReportsAFailedOpen() throws Exception {
        pickPhoto();
        // AppConfig.savedFileName gives the file name; saveBitmap writes <name>.png into the saved
        // folder and returns whether it succeeded.
        AppConfig.savedFileName = "frame_twice";
        File file = new File(Environment.getExternalStorageDirectory(),
                "DCIM/" + frame.getString(R.string.app_name) + "/saved/frame_twice.png");
        Bitmap green = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        assertTrue(frame.saveBitmap("", 100, AppConfig.bitmap));
        // Saving again under the same name replaces the file: it now decodes to the later 10 x 10
        // green bitmap.
        assertTrue(frame.saveBitmap("", 100, green));
        assertEquals(Color.GREEN, BitmapFactory.decodeFile(file.getPath()).getPixel(5, 5));

        // A folder standing where the file would be cannot be opened
        AppConfig.savedFileName = "frame_folder";
        // mkdirs makes a directory called frame_folder.png, so saveBitmap must report failure for
        // that name.
        assertTrue(new File(file.getParent(), "frame_folder.png").mkdirs());
        assertFalse(frame.saveBitmap("", 100, green));
    }

    // Two (then three) fingers down, the first lifted: the photo follows the fingers left on it
    @Test
    public void photoFollowsFingersLeftAfterTheFirstIsLifted() {
        // Runs once with two fingers and once with three, building a fresh screen through
        // pickPhoto each time.
        for (int n = 2; n <= 3; n++) {
            View save = pickPhoto();
            int cx = save.getWidth() / 2, cy = save.getHeight() / 2;
            int[] at = new int[2];
            // Events go to the decor view, so positions are in window coordinates: the save area's
            // offset in the window is added to its centre.
            save.getLocationInWindow(at);
            View window = frame.getWindow().getDecorView();
            float[] xs = new float[n];
            for (int f = 0; f < n; f++) {
                // Fingers stand 20 px apart from the centre: for three fingers at X, X + 20 and X
                // + 40, where X is the centre in window coordinates.
                xs[f] = at[0] + cx + 20 * f;
                // The first finger sends ACTION_DOWN and each later one ACTION_POINTER_DOWN with
                // its index shifted into the action, carrying the f + 1 fingers down so far.
                int down = f == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_POINTER_DOWN;
                window.dispatchTouchEvent(fingers(down | (f << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, at[1] + cy, Arrays.copyOf(xs, f + 1)));
            }
            // ACTION_POINTER_UP with no index bits lifts pointer index 0, the finger with id 0,
            // while the event still carries all n fingers.
            window.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_UP, 0, at[1] + cy, xs));
            // The fingers left keep ids from 1 up, matching firstId 1 in the moves below, and each
            // move shifts them all 30 px, 300 px in total.
            float[] left = Arrays.copyOfRange(xs, 1, n);
            for (int i = 0; i < 10; i++) {
                for (int f = 0; f < left.length; f++) {
                    left[f] += 30;
                }
                window.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, 1, at[1] + cy, left));
            }
            assertFalse(Color.BLUE == pixel(save, cx, cy));
        }
    }

    // Fingers with ids from firstId up, at the given x and all at height y
    private static MotionEvent fingers(int action, int firstId, float y, float... xs) {
        // Ids are consecutive from firstId, in the order of xs.
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] points = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = firstId + i;
            points[i] = new MotionEvent.PointerCoords();
            points[i].x = xs[i];
            points[i].y = y;
        }
        long t = SystemClock.uptimeMillis();
        // Arguments after the coordinates are meta state 0, button state 0, x and y precision 1,
        // device 0, edge flags 0, source 0 and flags 0; down time equals event time.
        return MotionEvent.obtain(t, t, action, xs.length, ids, points, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void stickerTextAndSaveNeedPhotoFirst() {
        // No photo is picked in this test, so each of the three buttons is expected to answer only
        // with a toast.
        frame = Robolectric.buildActivity(Act_Frame.class).setup().get();
        for (int id : new int[]{R.id.relativeBtnSticker, R.id.relativeBtnText, R.id.relativeBtnSaved}) {
            // Resetting before each click makes the assertion see the toast from that click alone.
            ShadowToast.reset();
            frame.findViewById(id).performClick();
            assertEquals("First Select Image From Gallery??", ShadowToast.getTextOfLatestToast());
        }
        // None of the three clicks may have shown a dialog.
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void layerTouchSelectsBringsToFrontMovesAndDeletes() {
        // A bare ImageLayerView 200 px square, tested without the activity.
        ImageLayerView view = new ImageLayerView(RuntimeEnvironment.getApplication(), null);
        view.layout(0, 0, 200, 200);
        // 40 x 40 squares centred at (50, 50) and (70, 50): red spans x 30 to 70, green x 50 to
        // 90, and green, added later, is on top where they overlap.
        view.addDrawable(view.getContext(), square(Color.RED), 50, 50);
        view.addDrawable(view.getContext(), square(Color.GREEN), 70, 50);
        assertEquals(Color.GREEN, pixel(view, 60, 50));

        // A finger on the red layer's free part selects it, brings it up and moves it
        long t = SystemClock.uptimeMillis();
        // x 35 lies on red only; pressing there brings red to the top, so (60, 50) turns red.
        view.dispatchTouchEvent(touch(t, MotionEvent.ACTION_DOWN, 35, 50));
        assertEquals(Color.RED, pixel(view, 60, 50));
        // Two 30 px moves carry the red square down 60 px to a centre of (50, 110), uncovering the
        // green one at (60, 50).
        view.dispatchTouchEvent(touch(t, MotionEvent.ACTION_MOVE, 35, 80));
        view.dispatchTouchEvent(touch(t, MotionEvent.ACTION_MOVE, 35, 110));
        view.dispatchTouchEvent(touch(t, MotionEvent.ACTION_UP, 35, 110));
        assertEquals(Color.RED, pixel(view, 50, 110));
        assertEquals(Color.GREEN, pixel(view, 60, 50));

        // A touch on no layer is not taken
        assertFalse(view.dispatchTouchEvent(touch(t, MotionEvent.ACTION_DOWN, 180, 180)));

        // deleteSelected removes the red layer, the one last touched, leaving one layer and a
        // transparent pixel where red was.
        view.deleteSelected();
        assertEquals(1, ImageLayerView.layerCount);
        assertEquals(0, pixel(view, 50, 110));

        // Two fingers spreading from 20 to 40 px double the green layer around their middle
        assertEquals(0, pixel(view, 100, 50));
        // First finger at (60, 50) on green; the second lands at (80, 50), 20 px away.
        view.dispatchTouchEvent(touch(t, MotionEvent.ACTION_DOWN, 60, 50));
        view.dispatchTouchEvent(twoFingers(t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 60, 80));
        // The gap grows to 30 and then 40 px about the middle x 70, so green, centred at (70, 50),
        // doubles to 80 px and spans x 30 to 110 and y 10 to 90, covering (100, 50) and (70, 15).
        view.dispatchTouchEvent(twoFingers(t, MotionEvent.ACTION_MOVE, 55, 85));
        view.dispatchTouchEvent(twoFingers(t, MotionEvent.ACTION_MOVE, 50, 90));
        assertEquals(Color.GREEN, pixel(view, 100, 50));
        assertEquals(Color.GREEN, pixel(view, 70, 15));
    }

    /**
     * Both pointers, ids 0 and 1, stay at height 50; only their x values change.
     */
    private static MotionEvent twoFingers(long time, int action, float x0, float x1) {
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] points = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        ids[0].id = 0;
        ids[1].id = 1;
        points[0].x = x0;
        points[1].x = x1;
        points[0].y = points[1].y = 50;
        return MotionEvent.obtain(time, time, action, 2, ids, points, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /**
     * Solid 40 x 40 square in the given colour, as a drawable for addDrawable.
     */
    private static BitmapDrawable square(int color) {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), bitmap);
    }
}
