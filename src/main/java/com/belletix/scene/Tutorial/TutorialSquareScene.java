/*
 * Square step of the tutorial: a 6-wide board with wrapped instructions at 85% of the camera
 * height. Its type is TutorialSquare, so the welcome sequence is skipped. On completion it shows a
 * button leading to the square examples page, with four labels, the last in the large font.
 */
package com.belletix.scene.Tutorial;

import com.belletix.enums.TypeOfTutorial;
import com.belletix.manager.SceneManager;
import com.belletix.squares.R;

import java.util.ArrayList;

import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.text.AutoWrap;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.util.adt.align.HorizontalAlign;

public class TutorialSquareScene extends TutorialBaseScene
{
	Text messageText;
	int textSize;
	private static int N = 6;
	private static TypeOfTutorial type= TypeOfTutorial.TutorialSquare;
	 
	public TutorialSquareScene(){
		super(N, type);
	}
	
	@Override
	public void createSceneTutorial() {
		int pX = activity.camW / 2;
		int pY = (int)(activity.camH * 0.85f);
		float pAutoWrapWidth = activity.camW - 10 - 10;
		String message = activity.getString(R.string.Tutorial_SquareInstructions);
		messageText = new Text(pX ,pY, resourcesManager.mFontMenuInfo, message, vbom);
		messageText.setTextOptions(new TextOptions(AutoWrap.WORDS, pAutoWrapWidth, HorizontalAlign.CENTER));
		messageText.setText(message);
		attachChild(messageText);
	}

	@Override
	public void reduceMessage(){
		// Starts at scale 0.5 and reaches 0 after one second.
		ScaleModifier scaleAction = new ScaleModifier(1.0f, 0.5f, 0.0f);
		messageText.registerEntityModifier(scaleAction);
	}
	
	public void removeScene(){
		detachChild(board);
		detachChild(messageText);
	}
	
	public void nextScene(){
		SceneManager.getInstance().loadTutorialSquareExamplesScene(engine);
	}	

	/**
	 * The board and instructions are detached first. The scores passed in are not used.
	 */
	public void showText(int totalPoints, int points){
		removeScene();

		ArrayList<String> list = new ArrayList<String>();
		// The first entry is the button text, and the rest are stacked labels in the order added.
		list.add(activity.getString(R.string.Tutorial_SquareNextMessage));
		list.add(activity.getString(R.string.Tutorial_SquareExplanationPoints3));
		list.add(activity.getString(R.string.Tutorial_SquareExplanationPoints2));
		list.add(activity.getString(R.string.Tutorial_SquareExplanationPoints));
		list.add(activity.getString(R.string.Tutorial_SquareWellDone));
		showFinalMessagesGeneric(list);
	}

	/* Metodos heredados de BaseScene*/
	@Override
	public SceneManager.SceneType getSceneType(){
		return SceneManager.SceneType.SCENE_TUTORIAL_SQUARE;
	}

	@Override
	public void disposeScene(){}
}
