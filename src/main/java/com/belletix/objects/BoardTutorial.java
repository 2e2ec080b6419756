/*
 * Draws a fixed N-by-N board for a tutorial from a character matrix. The constructor sizes a
 * square background to N*squareSize, then creates one SquareSprite per matrix cell. Each cell is
 * placed on a grid centred on the entity's origin and tagged with its board indices.
 */
package com.belletix.objects;

import com.belletix.manager.ResourcesManager;
import com.belletix.scene.BaseScene;
import com.belletix.squares.GameActivity;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class BoardTutorial extends Entity {
	protected ResourcesManager resourcesManager;
	protected GameActivity activity;
	protected VertexBufferObjectManager vbom;
	protected BaseScene sceneRef;
	public SquareSprite[][] board;
	String debugPrefix = "DEBUG: ";
	private int N;

	public Rectangle backGround;

	public BoardTutorial(int tam,BaseScene game,char [][] matrixSquare) {
		super(0, 0);
		sceneRef = game;
		activity = game.activity;
		resourcesManager = game.resourcesManager;
		vbom = game.vbom;
		N = tam;
		
		float width = N*activity.squareSize;
		backGround = new Rectangle(0,0,width,width,sceneRef.vbom);
		this.attachChild(backGround);
		chargeBoardWithArray(matrixSquare);
	}
	
	private SquareSprite createSquare(int x, int y, char val){
		float alpha = 1.0f;
		int color;
		// Upper-case G, R, B and Y select colours 0 to 3 at full opacity. Lower-case letters
		// select the same colours at alpha 0.4. Any other character falls back to colour 1,
		// opaque.
		switch (val) {
		case 'G':
			color = 0;
			break;
		case 'R':
			color = 1;
			break;
		case 'B':
			color = 2;
			break;
		case 'Y':
			color = 3;
			break;
		case 'g':
			color = 0;
			alpha = 0.4f;
			break;
		case 'r':
			color = 1;
			alpha = 0.4f;
			break;
		case 'b':
			color = 2;
			alpha = 0.4f;
			break;
		case 'y':
			color = 3;
			alpha = 0.4f;
			break;
		default:
			color = 1;
			break;
		}
		
		SquareSprite res = new SquareSprite(x,y,resourcesManager.textures,vbom,color,activity);
		res.setAlpha(alpha);
		return res;
	}
	
	private void chargeBoardWithArray(char [][] matrix) {

		int tam = activity.squareRealSize;
		int sep = activity.squareSize - activity.squareRealSize;
		
		/*Starting position in x and y, centering the board*/
		int pos = (tam + sep) / 2;
		// The step between cells is tam + sep = squareSize. Starting half a step in from
		// -N*squareSize/2 centres the grid on 0. For example, squareSize 100 and N 4 give x = 50 -
		// 200 = -150, and cell centres at -150, -50, 50 and 150.
		int x = pos - (N * activity.squareSize / 2);
		int y = x;
		
		int resetX = x;
						
		board = new SquareSprite[N][N];
				
		// The matrix must have at least N rows and N columns. Row i fixes y and column j advances
		// x, and x is reset at the start of each row.
		for (int i = 0; i < N; i++) {
			for (int j = 0; j < N; j++) {
				
				board[i][j] = createSquare(x, y,matrix[i][j]);
				board[i][j].setPosBoard(i, j);

				this.attachChild(board[i][j]);
				x += tam + sep;
			}
			x = resetX;
			y += tam + sep;
		}		
	}
	
}
