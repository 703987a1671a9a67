package unique.naturephotoeditor.naturephotoframe.naturephotoblender;

import android.graphics.PointF;

public class Vector2D extends PointF {

    // Normalizes both vectors and returns the angle from start to end in degrees
    public static float angleBetween(Vector2D start, Vector2D end) {
        // Both arguments are changed in place.
        start.normalize();
        end.normalize();
        // Result lies between -360 and 360. Example: start (1,0) and end (0,1) give 90, swapped
        // they give -90.
        return (float) ((Math.atan2(end.y, end.x) - Math.atan2(start.y, start.x)) * (180 / Math.PI));
    }

    public void normalize() {
        float magnitude = (float) Math.sqrt((x * x) + (y * y));
        // A zero vector is left unchanged, since dividing by zero would produce NaN.
        if (magnitude == 0)
            return;
        x = x / magnitude;
        y = y / magnitude;
    }


}
