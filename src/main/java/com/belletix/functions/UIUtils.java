/*
 * Float geometry helpers for screen coordinates: degree and radian conversion, Euclidean distance,
 * distance and midpoint along one axis, and the angle at a vertex found through the law of
 * cosines.
 */
package com.belletix.functions;

public class UIUtils {

	public static float degreesToRadians(float degrees) {
		return (float) (degrees * Math.PI / 180.0);
	};

	public static float radiansToDegrees(float radians) {
		return (float) (180.0f * radians / Math.PI);
	};

	public static float distanceBetween(float p1X, float p1Y, float p2X,
			float p2Y) {
		float dx = p1X - p2X;
		float dy = p1Y - p2Y;
		return (float) Math.sqrt(dx * dx + dy * dy);
	}

	/**
	 * Returns the angle at B between the directions to O and D, in degrees from 0 to 180. For
	 * example, with B(0,0), O(1,0) and D(0,1) the sides are 1, 1 and √2, the cosine is 0, and the
	 * result is 90.
	 */
	public static float degreeToTurnWithOrigin(float bX, float bY, float oX,
			float oY, float dX, float dY) {

		float lenghtA = distanceBetween(bX, bY, oX, oY);
		float lengthB = distanceBetween(dX, dY, bX, bY);
		float lengthC = distanceBetween(oX, oY, dX, dY);

		// law of cosines: angle at B between the sides towards O and D
		float acosTeta = ((lengthC * lengthC) - (lengthB * lengthB) - (lenghtA * lenghtA)) / (-2.0f * lenghtA * lengthB);

		return radiansToDegrees((float)Math.acos(acosTeta));
	}
	
	/**
	 * Absolute gap along one axis: 3 and 7 give 4 in either order.
	 */
	public static float distanceApplied(float p1X, float p2X){
		return Math.abs(p1X-p2X);
	}
	
	/**
	 * Midpoint of two coordinates: 2 and 10 give 10 + (2 - 10) / 2 = 6.
	 */
	public static float mediumPoint(float p1Y, float p2Y){
		return p2Y + ((p1Y-p2Y)/2);
	}
}
