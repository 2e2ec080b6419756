/*
 * Counts down the moves left in a game and shows them as "#n". The count is kept in
 * MSharedPreferences and set to the starting total on construction and on restart. Each
 * decreaseMove reads the stored value, subtracts one, writes it back and refreshes the label.
 */
package com.belletix.objects;

import com.belletix.scene.GameScene;
import com.belletix.squares.MSharedPreferences;

import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.util.adt.align.HorizontalAlign;

public class MovementsProgress extends Entity {

	/*
	 * Manage movements progress
	 */

	int total;
	GameScene sceneRef;
	Text moveText;
	int endingMove;
	MSharedPreferences prefs;
	static final float PERCENT = 0.9f;
	
	public MovementsProgress(GameScene scene, int moves) {
		super(0, 0);

		sceneRef = scene;
		total = moves;
		prefs = new MSharedPreferences(scene.activity);
	
		prefs.setCurrentMoves(moves);
		
		// Start UI
		moveText = new Text(0, 0, sceneRef.resourcesManager.mFont,
				"#0123456789+", sceneRef.vbom);
		// The text was created from a 12-character string, which sizes its glyph buffer in
		// AndEngine, so "#" plus the count must fit in 12 characters.
		moveText.setTextOptions(new TextOptions(HorizontalAlign.CENTER));	
		moveText.setText("#" + total);

		attachChild(moveText);
	}
	
	private void updateMoves(int moves){
		moveText.setText("#" + moves);
		// Only the exact value 0 ends the game. With a total of 3, the third decreaseMove shows
		// "#0" and calls endGame.
		if(moves == 0){
			sceneRef.endGame();
		}
	}

	public void decreaseMove() {
		// Reads the stored count rather than a field, so the value in preferences is the only
		// running count.
		int moves = prefs.getCurrentMoves() - 1;
		prefs.setCurrentMoves(moves);
		updateMoves(moves);

	}

	public void restart() {
		prefs.setCurrentMoves(total);
		updateMoves(total);
	}
}
