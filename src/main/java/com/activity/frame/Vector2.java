/*
 * Mutable 2D float vector. The static helpers return new instances, while the setters and add
 * change this vector in place and return it so calls can be chained.
 */
package com.activity.frame;

public class Vector2 {

	private float x;

	private float y;

	public Vector2() {

		// do nothing
	}

	public Vector2(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public Vector2(Vector2 other) {
		this.x = other.x;
		this.y = other.y;
	}

	public static Vector2 subtract(Vector2 a, Vector2 b) {
		return new Vector2(a.x - b.x, a.y - b.y);
	}

	/**
	 * Returns the signed angle in radians from vector1 to vector2 as the difference of their atan2
	 * headings. The result is not wrapped, so it can fall between -2π and 2π; for example, (1,0)
	 * to (0,1) gives π/2.
	 */
	public static float angleBetween(
			Vector2 vector1,
			Vector2 vector2) {
		vector1 = Vector2.normalize(vector1);
		vector2 = Vector2.normalize(vector2);
		return (float) (Math.atan2(vector2.y, vector2.x) - Math.atan2(vector1.y, vector1.x));
	}

	/**
	 * A zero-length vector returns (0,0) rather than dividing by zero. For example, (3,4) has
	 * length 5 and becomes (0.6,0.8).
	 */
	public static Vector2 normalize(Vector2 vector) {
		float length = vector.length();
		if (length == 0) {
			return new Vector2();
		}
		else {
			return new Vector2(vector.x / length, vector.y / length);
		}
	}

	public float getX() {
		return x;
	}

	public Vector2 setPosition(float x, float y) {
		this.x = x;
		this.y = y;
		return this;
	}

	public Vector2 setPosition(Vector2 other) {
		return setPosition(other.getX(), other.getY());
	}

	public float getY() {
		return y;
	}

	public Vector2 add(Vector2 other) {
		x += other.getX();
		y += other.getY();
		return this;
	}

	public float length() {
		return (float) Math.sqrt((x * x) + (y * y));
	}

	@Override
	public String toString() {
		return String.format("(%.4f, %.4f)", x, y);
	}
}
