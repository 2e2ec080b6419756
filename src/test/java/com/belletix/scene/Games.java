package com.belletix.scene;

import com.belletix.manager.SceneManager;
import com.belletix.objects.Menu.Menus;
import com.belletix.objects.SquareSprite;
import com.belletix.squares.GameActivity;
import com.belletix.squares.Play;

/**
 * Starts games from the menus and picks cells on their boards as a player would.
 */
public class Games {

	public static GameScene start(String mode) {
		MainMenuScene menu = Menus.launch();
		Menus.open(menu.activity, menu.mainMenu, "Play");
		Menus.open(menu.activity, menu.playMenu, mode);
		return (GameScene) SceneManager.getInstance().getCurrentScene();
	}

	/** Rows i < k and columns j < l of a rectangle whose corners are all of one colour (same) or not all (!same). */
	public static int[] rectangle(SquareSprite[][] board, boolean same) {
		for (int i = 0; i < board.length; i++) {
			for (int k = i + 1; k < board.length; k++) {
				for (int j = 0; j < board.length; j++) {
					for (int l = j + 1; l < board.length; l++) {
						int type = board[i][j].type;
						boolean one = board[k][j].type == type && board[i][l].type == type && board[k][l].type == type;
						if (one == same) {
							return new int[] { i, j, k, l };
						}
					}
				}
			}
		}
		throw new AssertionError("no such rectangle on the board");
	}

	/** The cells of the corners' colour inside the rectangle, corners included. */
	public static int cells(SquareSprite[][] board, int[] rectangle) {
		int cells = 0;
		for (int i = rectangle[0]; i <= rectangle[2]; i++) {
			for (int j = rectangle[1]; j <= rectangle[3]; j++) {
				cells += board[i][j].type == board[rectangle[0]][rectangle[1]].type ? 1 : 0;
			}
		}
		return cells;
	}

	/** Taps the four corners, not in board order, then lets the new cells grow in. */
	public static void pick(GameActivity activity, SquareSprite[][] board, int[] rectangle) {
		Play.tap(activity, board[rectangle[2]][rectangle[3]]);
		Play.tap(activity, board[rectangle[0]][rectangle[1]]);
		Play.tap(activity, board[rectangle[2]][rectangle[1]]);
		Play.tap(activity, board[rectangle[0]][rectangle[3]]);
	}
}
