/*
 * Builds a static example page. A rectangle fills the camera height left above the ad view and
 * holds three scaled-down BoardTutorial grids, each with a wrapped caption to its right, plus a
 * Next text button that loads the square tutorial. createExamplesSection must run before
 * createNode and createNext, because those read backgroundExample's size and attach to
 * examplesSpace.
 */
package com.belletix.scene.Tutorial;

import com.belletix.manager.SceneManager;
import com.belletix.objects.BoardTutorial;
import com.belletix.scene.BaseScene;
import com.belletix.squares.R;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.text.AutoWrap;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.color.Color;

public class TutorialRectangleExamples extends BaseScene
{
	/**
	 * Each grid is 6 by 6, matching the tam that createNode passes with it to BoardTutorial.
	 */
	static char[][] matrix1 = {{'g', 'g', 'g', 'g', 'y', 'y'},
							   {'R', 'g', 'y', 'y', 'g', 'R'},
							   {'y', 'b', 'y', 'b', 'y', 'g'},
							   {'y', 'y', 'g', 'b', 'b', 'b'},
							   {'R', 'y', 'b', 'b', 'y', 'R'},
							   {'b', 'r', 'y', 'r', 'g', 'y'}};
	static char[][] matrix2 = {{'g', 'g', 'g', 'g', 'y', 'y'},
							   {'R', 'g', 'y', 'y', 'g', 'R'},
							   {'y', 'b', 'R', 'R', 'y', 'g'},
							   {'y', 'R', 'g', 'R', 'b', 'b'},
							   {'R', 'y', 'b', 'b', 'y', 'R'},
							   {'b', 'r', 'y', 'r', 'g', 'y'}};
	static char[][] matrix3 = {{'g', 'g', 'g', 'g', 'y', 'y'},
							   {'R', 'g', 'R', 'y', 'g', 'R'},
							   {'R', 'b', 'y', 'b', 'R', 'g'},
							   {'R', 'R', 'R', 'b', 'b', 'b'},
							   {'R', 'y', 'R', 'y', 'R', 'R'},
							   {'b', 'r', 'y', 'r', 'g', 'y'}};

	@Override
	public void createScene(){
		createBackground();
		createExamplesSection();
		
		// Offsets are fractions of the rectangle's height, measured from examplesSpace's origin at
		// the rectangle's centre, so the four rows sit between +0.35 and -0.4 of that height.
		float pY = backgroundExample.getHeight() * 0.35f;
		createNode(pY, matrix1, activity.getString(R.string.Tutorial_RectangleExample1));
	
		pY = backgroundExample.getHeight() * 0.075f;
		createNode(pY, matrix2, activity.getString(R.string.Tutorial_RectangleExample2));
	
		pY = -backgroundExample.getHeight() * 0.2f;
		createNode(pY, matrix3, activity.getString(R.string.Tutorial_RectangleExample3));
		
		pY = -backgroundExample.getHeight() * 0.4f;
		createNext(pY, activity.getString(R.string.Tutorial_RectangleExampleNext));
	}
	
	public void createNode(float pY, char[][] matrix, String messageString){
		int tam = 6;
		float scale = 0.4f;
		
		BoardTutorial board = new BoardTutorial(tam, this, matrix);
		// The board sits 0.3 of the width left of centre. The caption sits 0.2 right of centre and
		// wraps at 0.58 of the width.
		float pX = -backgroundExample.getWidth() * 0.3f;
		board.setScale(scale);
		board.setPosition(pX, pY);
		
		float paragraphWidth = backgroundExample.getWidth() * 0.58f;
		pX = backgroundExample.getWidth() * 0.2f;
		final Text message1 = new Text(pX ,pY, resourcesManager.mFontMenuInfo, messageString, vbom);
		message1.setTextOptions(new TextOptions(AutoWrap.WORDS, paragraphWidth, HorizontalAlign.LEFT));
		// The text is set again after the options so that it is laid out with the wrap width just
		// given.
		message1.setText(messageString);
		
		examplesSpace.attachChild(board);
		examplesSpace.attachChild(message1);
	}

	public void createNext(float pY, String text){
		float pX = 0;
		Text button = new Text(pX, pY, resourcesManager.mFontTutorialMedium, text, vbom) {
			@Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				
				// Moves on only on the down action, and every touch on the button is consumed.
				if (pSceneTouchEvent.isActionDown())
					nextScene();
				return true;
            }
        };
		
        button.setTextOptions(new TextOptions(HorizontalAlign.CENTER));
		registerTouchArea(button);
		examplesSpace.attachChild(button);
	}

	public void createExamplesSection(){
		// The rectangle's height leaves out the ad view. Centring it at camH/2 + ad/2 makes it
		// span from y = ad height to y = camH. With camH 800 and a 100-high ad, the height is 700,
		// the centre is 450, and the span is 100 to 800.
		float advicesSizeH = activity.getAdView().getHeight();
		float availableSpace = activity.camH - advicesSizeH;
		float pX,pY;
		
		// Replaces the entity made by the field initializer, and only this new one is attached to
		// the scene.
		examplesSpace = new Entity(0.0f, 0.0f);
	
		backgroundExample = new Rectangle(0.0f, 0.0f, activity.camW, availableSpace, vbom);
		examplesSpace.attachChild(backgroundExample);
		
		pX = activity.camW / 2;
		pY = activity.camH / 2 + advicesSizeH / 2;
		examplesSpace.setPosition(pX, pY);
		
		attachChild(examplesSpace);
	}
	
	public void nextScene(){
		SceneManager.getInstance().loadTutorialSquareScene(engine);
	}	

	Rectangle backgroundExample;
	Entity examplesSpace = new Entity(0.0f, 0.0f);

	/* Metodos heredados de BaseScene*/
	private void createBackground(){
		setBackground(new Background(Color.WHITE));
	}
	
	@Override
	public void onBackKeyPressed(){
	}
	
	@Override
	public SceneManager.SceneType getSceneType(){
		return SceneManager.SceneType.SCENE_TUTORIAL_RECTANGLE_EXAMPLES;
	}
	
	@Override
	public void disposeScene(){}
}
