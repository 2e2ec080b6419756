/*
 * Builds a tutorial scene that shows three example boards, each beside a word-wrapped explanation,
 * plus a tappable label to move on. createScene sets a white background and then calls
 * createExamplesSection, which builds the container and its sizing rectangle. createNode and
 * createNext read that rectangle's size, so createExamplesSection must run before them. Every
 * position is an offset from the container's centre, given as a fraction of the rectangle's width
 * or height. Tapping the label stores the tutorial as completed and loads the menu scene.
 */
package com.belletix.scene.Tutorial;

import com.belletix.manager.SceneManager;
import com.belletix.objects.BoardTutorial;
import com.belletix.scene.BaseScene;
import com.belletix.squares.MSharedPreferences;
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

public class TutorialSquaresExamples extends BaseScene {

	/**
	 * Six-by-six character grids passed unchanged to BoardTutorial; their dimensions must match
	 * the tam of 6 used in createNode.
	 */
	static char matrix1[][] = { 
			{ 'g', 'g', 'g', 'g', 'y', 'y' },
			{ 'r', 'R', 'y', 'y', 'R', 'r' }, 
			{ 'y', 'g', 'y', 'b', 'y', 'g' },
			{ 'y', 'y', 'g', 'b', 'b', 'b' }, 
			{ 'r', 'R', 'b', 'b', 'R', 'y' },
			{ 'b', 'r', 'y', 'r', 'g', 'y' } };
	static char matrix2[][] = { 
			{ 'g', 'g', 'g', 'g', 'y', 'y' },
			{ 'b', 'R', 'y', 'y', 'R', 'r' }, 
			{ 'y', 'b', 'R', 'y', 'b', 'g' },
			{ 'y', 'R', 'g', 'R', 'b', 'b' }, 
			{ 'b', 'R', 'R', 'y', 'R', 'r' },
			{ 'b', 'b', 'y', 'b', 'g', 'y' } };
	static char matrix3[][] = { 
			{ 'R', 'g', 'g', 'g', 'y', 'R' },
			{ 'R', 'g', 'R', 'y', 'g', 'R' }, 
			{ 'R', 'b', 'y', 'b', 'R', 'g' },
			{ 'R', 'R', 'R', 'b', 'b', 'b' }, 
			{ 'R', 'y', 'R', 'y', 'R', 'R' },
			{ 'R', 'R', 'y', 'R', 'g', 'R' } };

	Rectangle backgroundExample;
	/**
	 * createExamplesSection replaces this instance before anything is attached, so only the new
	 * container ends up in the scene.
	 */
	Entity examplesSpace = new Entity(0, 0);

	@Override
	public void createScene() {
		createBackground();
		createExamplesSection();

		// Offsets fall from top to bottom. With a height of 1000, the three examples sit at 350,
		// 75 and -200 from the centre and the next label at -400.
		float exampleHeight = backgroundExample.getHeight();
		float pY;

		pY = exampleHeight * 0.35f;
		createNode(pY, matrix1, activity.getString(R.string.Tutorial_SquareExample1));

		pY = exampleHeight * 0.075f;
		createNode(pY, matrix2, activity.getString(R.string.Tutorial_SquareExample2));

		pY = -exampleHeight * 0.2f;
		createNode(pY, matrix3, activity.getString(R.string.Tutorial_SquareExample3));

		pY = exampleHeight * -0.4f;
		createNext(pY, activity.getString(R.string.Tutorial_SquareExampleNext));
	}

	public void createNode(float pY, char[][] matrix, String messageString) {
		int tam = 6;
		float scale = 0.40f;
		
		float exampleWidth = backgroundExample.getWidth();
		
		BoardTutorial board = new BoardTutorial(tam, this, matrix);

		// With a width of 720, the board is centred 216 left of the middle at 40% scale, and the
		// text starts 144 to the right and wraps within 417.6.
		float pX = exampleWidth * -0.3f;
		board.setScale(scale);
		board.setPosition(pX, pY);

		float paragraphWidth = exampleWidth * 0.58f;
		pX = exampleWidth * 0.20f;
		Text message1 = new Text(pX, pY, resourcesManager.mFontMenuInfo,
				messageString, vbom);
		message1.setTextOptions(new TextOptions(AutoWrap.WORDS, paragraphWidth,
				HorizontalAlign.LEFT));
		// The text is set again after the options change so that the displayed string is laid out
		// with word wrapping.
		message1.setText(messageString);

		examplesSpace.attachChild(board);
		examplesSpace.attachChild(message1);
	}

	public void createNext(float pY, String text) {
		float pX = 0;

		Text button = new Text(pX, pY, resourcesManager.mFontTutorialMedium,
				text, vbom) {
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				// Runs on the press only. Returning true consumes the event.
				if (pSceneTouchEvent.isActionDown())
					nextScene();
                return true;
			}
		};
		button.setTextOptions(new TextOptions(HorizontalAlign.CENTER));
		// onAreaTouched is only called for registered touch areas, so without this the label would
		// ignore taps.
		registerTouchArea(button);
		
		examplesSpace.attachChild(button);
	}

	public void createExamplesSection() {
		// The usable height is the camera height minus the banner height, for example 1280 - 100 =
		// 1180.
		float advicesSizeH = activity.getAdView().getHeight();

		float availableSpace = activity.camH - advicesSizeH;

		examplesSpace = new Entity(0f, 0f);
		backgroundExample = new Rectangle(0f, 0f, activity.camW,
				availableSpace, vbom);
		examplesSpace.attachChild(backgroundExample);

		// With a height of 1280 and a 100 banner, the centre lands at 690, the middle of the band
		// from 100 to 1280 that lies above the bottom banner.
		examplesSpace.setPosition(activity.camW / 2, activity.camH / 2
				+ advicesSizeH / 2);

		attachChild(examplesSpace);
	}

	@Override
	public void onBackKeyPressed() {
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_TUTORIAL_RECTANGLE_EXAMPLES;
	}

	@Override
	public void disposeScene() {
	}

	public void nextScene() {
		
		// The flag is written only if it is not already set, and the menu loads either way.
		// GameActivity reads the same flag at start-up to choose between the menu and the
		// tutorial.
		MSharedPreferences prefs = new MSharedPreferences(activity);
		if (!prefs.getTutorialState()) {
			prefs.setTutorialState(true);
		}
		SceneManager.getInstance().loadMenuScene(engine);
	}

	private void createBackground() {
		setBackground(new Background(Color.WHITE));
	}
}
