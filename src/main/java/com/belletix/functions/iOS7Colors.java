/*
 * Returns packed ARGB ints built by android.graphics.Color.argb for a fixed palette. Every getter
 * takes its alpha from the shared alpha field, except iOS7clearColor, which uses alpha 0 so the
 * colour is fully transparent white.
 */
package com.belletix.functions;

import android.graphics.Color;

public class iOS7Colors extends Color {
	/**
	 * This field is package-visible and not final, so changing it alters the alpha of every colour
	 * except the clear one.
	 */
	static int alpha = 255;
	
	public static int iOS7redColor() {
		return Color.argb(alpha, 255, 56, 56);
	}
	
	public static int iOS7lightBlueColor() {
		return Color.argb(alpha, 46, 171, 214);
	}
	
	public static int iOS7greenColor() {
		return Color.argb(alpha, 69, 217, 117);
	}
	
	public static int iOS7yellowColor() {
		return Color.argb(alpha, 255, 201, 74);
	}
	
	public static int iOS7orangeColor() {
		return Color.argb(alpha, 255, 147, 54);
	}
	
	public static int iOS7pinkColor() {
		return Color.argb(alpha, 255, 43, 88);
	}
	
	public static int iOS7whiteColor() {
		return Color.argb(alpha, 255, 255, 255);
	}
	
	public static int iOS7blackGradientEndColor() {
		return Color.argb(alpha, 43, 43, 43);
	}
	
	public static int iOS7clearColor() {
		return Color.argb(0, 255, 255, 255);
	}
	
}
