/*
 * Four square colours; Square_Counts is last, so its ordinal is four.
 */
package com.belletix.enums;

public enum TypeOfSquare {
	Square_Green,
	Square_Red,
	Square_Blue,
	Square_Yellow,
	Square_Counts
}
