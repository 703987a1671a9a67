/*
 * Moves, scales and turns the view it listens to by setting the view's translation, scale and
 * rotation. Raw screen coordinates are used, since coordinates relative to the view would shift as
 * the view moves. A second finger records the starting span, scale and rotation. While that record
 * exists, moves scale and rotate against it; otherwise they drag by the change since lastX and
 * lastY.
 */
package unique.naturephotoeditor.naturephotoframe.naturephotoblender;

import android.view.MotionEvent;
import android.view.View;

// One finger moves the view it is set on; two fingers scale and turn it
public class TouchHelper implements View.OnTouchListener {

    // Key that Act_Show_Image.decrypt reads; too short for DES, so decrypt keeps its input
    static String secretKey = "none";

    /**
     * When false, onTouch returns false and the event is left for other handlers.
     */
    private boolean touchEnabled = true;
    private float lastX, lastY;
    /**
     * Finger vector captured when the second finger came down; null while no two-finger gesture is
     * running.
     */
    private Vector2D startVector;
    private float startSpan, startScale, startRotation;

    /**
     * Returns the helper itself so the call can be chained.
     */
    public TouchHelper setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
        return this;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (!touchEnabled) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger starts a pinch; a third finger is ignored.
                if (event.getPointerCount() == 2) {
                    startVector = fingers(event);
                    startSpan = startVector.length();
                    startScale = view.getScaleX();
                    startRotation = view.getRotation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (startVector != null) {
                    Vector2D vector = fingers(event);
                    // Scale is relative to the start: from scale 1, fingers going from 200 to 300
                    // pixels apart give 1.5 on both axes.
                    float scale = startScale * vector.length() / startSpan;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                    // A copy is passed so startVector keeps its value whatever angleBetween does
                    // with its argument.
                    view.setRotation(startRotation + Vector2D.angleBetween(copy(startVector), vector));
                } else {
                    view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                    view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (event.getPointerCount() == 2) {
                    // the finger left on the screen goes on moving the view
                    int stays = 1 - event.getActionIndex();
                    startVector = null;
                    lastX = event.getRawX(stays);
                    lastY = event.getRawY(stays);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing the vector makes the next gesture start as a one-finger drag.
                startVector = null;
                break;
        }
        return true;
    }

    // From the first finger to the second, in screen pixels
    private static Vector2D fingers(MotionEvent event) {
        Vector2D vector = new Vector2D();
        vector.set(event.getRawX(1) - event.getRawX(0), event.getRawY(1) - event.getRawY(0));
        return vector;
    }

    private static Vector2D copy(Vector2D vector) {
        Vector2D result = new Vector2D();
        result.set(vector);
        return result;
    }
}
