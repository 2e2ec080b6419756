/*
 * Holds fixed sizes shared across the game: a 10 by 10 board, board square sizes and menu square
 * sizes.
 */
package com.belletix.functions;

public class Constants {
	public final static int numberOfRowsInBoard = 10;
	public final static int numberOfColumnsInBoard = 10;

	public final static int squareSize = 40;
	public final static int squareRealSize = 30;
	public final static int squareCornerRadius = 5;
	public final static int SquareMenuSize = 64;
	/**
	 * The drawn menu square is 64 - 6 = 58.
	 */
	public final static int SquareMenuRealSize = SquareMenuSize - 6;

}
