package com.belletix.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belletix.objects.SquareSprite;
import com.belletix.squares.Play;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScoringTest {

	/** Makes every cell blue, then the given cells (row, column pairs) red. */
	void paint(SquareSprite[][] board, int... redCells) {
		for (SquareSprite[] row : board) {
			for (SquareSprite cell : row) {
				cell.type = 2;
			}
		}
		for (int k = 0; k < redCells.length; k += 2) {
			board[redCells[k]][redCells[k + 1]].type = 1;
		}
	}

	@Test
	public void squareScoresItsSpanPerSameColourCellInsideAndRectangleOnePerCell() {
		GameScene game = Games.start("Timed");
		SquareSprite[][] board = game.board.board;

		// A square of span 2 with 6 red cells inside (corners included) and one red cell outside.
		paint(board, 0, 0, 0, 2, 2, 0, 2, 2, 1, 1, 0, 1, 3, 1);
		// Tapping a selected cell again deselects it.
		Play.tap(game.activity, board[1][1]);
		assertTrue(board[1][1].selected);
		Play.tap(game.activity, board[1][1]);
		assertFalse(board[1][1].selected);
		Games.pick(game.activity, board, new int[] { 0, 0, 2, 2 });
		Play.seconds(1.2);
		assertEquals(6 * 2, game.getCurrentScore());

		// A rectangle that is not a square: one point for each of its 5 red cells.
		paint(board, 4, 0, 4, 3, 5, 0, 5, 3, 5, 1, 3, 1, 6, 2);
		Games.pick(game.activity, board, new int[] { 4, 0, 5, 3 });
		Play.seconds(1.2);
		assertEquals(12 + 5, game.getCurrentScore());
	}
}
