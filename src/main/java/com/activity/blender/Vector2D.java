package com.activity.blender;

import android.graphics.PointF;

public class Vector2D extends PointF {

	/**
	 * Normalizes both arguments in place. Returns v2's angle minus v1's in degrees, unwrapped.
	 */
	public static float angleBetween(Vector2D v1, Vector2D v2) {
		// the atan2() of each vector is the angle it makes with the x-axis
		v1.normalize();
		v2.normalize();
		double a1 = Math.atan2(v1.y, v1.x);
		double a2 = Math.atan2(v2.y, v2.x);

		return (float) (180 / Math.PI * (a2 - a1));
	}

	public void normalize() {
		float length = (float) Math.sqrt(x * x + y * y);
		// A zero vector is left unchanged.
		if (length == 0)
			return;
		x /= length;
		y /= length;
	}

}
