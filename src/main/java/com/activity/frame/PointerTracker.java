/*
 * Tracks touch pointers by id across MotionEvents and turns their motion into Matrix changes.
 * handleEvent must run for each event first: it fills currentPoints and previousPoints and clears
 * the slots of lifted or absent pointers. The query methods read those two arrays, and moveMatrix
 * combines them into a translation for one finger, or a scale and rotation for two.
 */
package com.activity.frame;

import android.graphics.Matrix;
import android.view.MotionEvent;

public class PointerTracker {
    /**
     * Position of each pointer as of the event before the latest one; stays null until the
     * pointer's second event.
     */
    private final Vector2[] previousPoints;
    /**
     * Latest position per pointer id; a null entry means that pointer is not down.
     */
    private final Vector2[] currentPoints;
    /**
     * Slot count; ids at or above it are ignored by handleEvent and are out of range for the query
     * methods.
     */
    private final int pointerCount;

    public PointerTracker(
            int pointerCount) {
        super();

        this.pointerCount = pointerCount;

        currentPoints = new Vector2[pointerCount];
        previousPoints = new Vector2[pointerCount];
    }

    /**
     * Passes the arguments to Vector2.subtract in swapped order and throws on an empty slot, so
     * callers must check isActive on both pointers first.
     */
    private static Vector2 subtract(Vector2 a, Vector2 b) {
        if (a == null || b == null) {
            throw new RuntimeException("can't do this on nulls");
        }
        return Vector2.subtract(b, a);
    }

    /**
     * Ids can leave gaps: with pointers 0 and 2 down this returns 2 while isActive(1) is false.
     */
    public int getActiveCount() {
        int result = 0;

        for (Vector2 current : currentPoints) {
            if (current != null) {
                result++;
            }
        }

        return result;
    }

    public Vector2 getSpan(int pointer1, int pointer2) {
        return subtract(currentPoints[pointer1], currentPoints[pointer2]);
    }

    public void handleEvent(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
                // Only the lifted pointer is cleared; the others keep their positions until the
                // next event.
                int pointerId = event.getPointerId(event.getActionIndex());
                if (pointerId < pointerCount) {
                    previousPoints[pointerId] = currentPoints[pointerId] = null;
                }
                break;
            default:
                // slot i holds the pointer whose id is i
                for (int i = 0; i < pointerCount; ++i) {
                    // findPointerIndex returns -1 when id i is absent from this event, which sends
                    // the slot to the clearing branch below.
                    int index = event.findPointerIndex(i);
                    if (index >= 0) {
                        int id = i;

                        Vector2 position = new Vector2(event.getX(index), event.getY(index));

                        // if our current position is null, replace it with point - we don't have any other point yet
                        if (currentPoints[id] == null) {
                            // On first sighting previousPoints stays null, so getPointerDelta
                            // measures from the point to itself and getSmoothedSpan uses the
                            // current points.
                            currentPoints[id] = position;
                        }
                        else {
                            // if our current point is not null, we should set our previous position as our current point
                            if (previousPoints[id] != null) {
                                previousPoints[id].setPosition(currentPoints[id]);
                            }
                            else {
                                previousPoints[id] = new Vector2(currentPoints[id]);
                            }

                            // only accept moves shorter than 64 px, larger jumps are ignored
                            if (Vector2.subtract(currentPoints[id], position).length() < 64) {
                                // move the current point to the new position
                                currentPoints[id].setPosition(position);
                            }
                            else {
                                // the jump moves nothing, later moves are taken from the new position
                                previousPoints[id].setPosition(position);
                                currentPoints[id].setPosition(position);
                            }
                        }
                    }
                    else {
                        // A pointer missing from this event is dropped even if no up action for it
                        // was seen.
                        previousPoints[i] = currentPoints[i] = null;
                    }
                }

                break;
        }
    }

    public boolean isActive(int pointer) {
        return currentPoints[pointer] != null;
    }

    public Vector2 getPointerDelta(int pointerId) {
        if (isActive(pointerId)) {
            Vector2 fromPoint = previousPoints[pointerId] != null ? previousPoints[pointerId] : currentPoints[pointerId];
            return Vector2.subtract(currentPoints[pointerId], fromPoint);
        }
        else {
            // Inactive pointers yield a default Vector2, so moveMatrix can add both deltas without
            // checking.
            return new Vector2();
        }
    }

    /**
     * Span as of the previous event, used as the before value for scale and rotation; falls back
     * to the current span while either pointer lacks a previous point.
     */
    public Vector2 getSmoothedSpan(int pointerId1, int pointerId2) {
        if (previousPoints[pointerId1] != null && previousPoints[pointerId2] != null) {
            return subtract(previousPoints[pointerId1], previousPoints[pointerId2]);
        }
        else {
            return subtract(currentPoints[pointerId1], currentPoints[pointerId2]);
        }
    }

    // One finger moves the matrix, two fingers scale and turn it about their midpoint
    public void moveMatrix(Matrix matrix, MotionEvent event) {
        // Slots 0 and 1 must both be down for the two-finger path; any other mix takes the
        // translate path.
        if (isActive(0) && isActive(1)) {
            Vector2 before = getSmoothedSpan(0, 1);
            Vector2 after = getSpan(0, 1);
            // Ratio of span lengths: fingers going from 200 px apart to 300 px apart give a scale
            // of 1.5.
            float scale = after.length() / before.length();
            // The pivot uses event indices 0 and 1, not the tracked ids, so it is the midpoint of
            // the event's first two pointers.
            float midX = (event.getX(0) + event.getX(1)) / 2;
            float midY = (event.getY(0) + event.getY(1)) / 2;
            matrix.postScale(scale, scale, midX, midY);
            matrix.postRotate((float) Math.toDegrees(Vector2.angleBetween(before, after)), midX, midY);
        } else {
            // With one finger down the other slot adds a default Vector2, so the matrix moves by
            // that finger's last step.
            Vector2 delta = getPointerDelta(0).add(getPointerDelta(1));
            matrix.postTranslate(delta.getX(), delta.getY());
        }
    }
}
