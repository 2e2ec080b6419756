/*
 * First tutorial step: a 4-wide board under the TutorialBase type, so the base class plays the
 * welcome and start messages. After the start message, canShowTip lets each touch-down anywhere on
 * the scene flash a tip text. Completion removes the board and all messages and shows a button to
 * the rectangle step above two labels.
 */
package com.belletix.scene.Tutorial;

import com.belletix.enums.TypeOfTutorial;
import com.belletix.manager.SceneManager;
import com.belletix.squares.R;

import java.util.ArrayList;

import org.andengine.entity.modifier.FadeInModifier;
import org.andengine.entity.modifier.FadeOutModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.align.HorizontalAlign;

public class TutorialScene extends TutorialBaseScene implements IOnSceneTouchListener
{
	Text messageText;
	int textSize;
	private static int N = 4;
	private static TypeOfTutorial type = TypeOfTutorial.TutorialBase;
	public TutorialScene(){
		super(N, type);
		// The scene listens for its own touches in order to show the tip.
		setOnSceneTouchListener(this);
	}
	
	@Override
	public void createSceneTutorial(){
		int pX = activity.camW / 2;
		int pY = (int)(activity.camH * 0.8f);
	
		messageText = new Text(pX, pY, resourcesManager.mFontTutorial, activity.getString(R.string.Tutorial_SelectionTipMessage), vbom);
		messageText.setTextOptions(new TextOptions(HorizontalAlign.CENTER));
		messageText.setScale(0.5f);
		// Hidden at first; showTip's fade-in makes it visible.
		messageText.setAlpha(0);
		attachChild(messageText);
	}
	
	@Override
	public void reduceMessage(){
		ScaleModifier scaleAction = new ScaleModifier(1.0f, 0.5f, 0.0f);
		messageText.registerEntityModifier(scaleAction);
	}
	
	public void removeScene(){
		detachChild(board);
		detachChild(messageText);
		// welcomeMessage is non-null here because this class's type is TutorialBase.
		detachChild(welcomeMessage);
	}
	
	public void nextScene(){
		SceneManager.getInstance().loadTutorialRectangleScene(engine);
	}	
	
	@Override
	public void showText(int totalPoints, int points){
		removeScene();
	
		ArrayList<String> list = new ArrayList<String>();
		list.add(activity.getString(R.string.Tutorial_SelectionNextMessage));
		list.add(activity.getString(R.string.Tutorial_SelectionNextStepLabel2));
		list.add(activity.getString(R.string.Tutorial_SelectionNextStepLabel));
		showFinalMessagesGeneric(list);
	}

	/* Metodos heredados de BaseScene*/
	@Override
	public SceneManager.SceneType getSceneType(){
		return SceneManager.SceneType.SCENE_TUTORIAL;
	}

	@Override
	public void disposeScene(){}
	
	/**
	 * Fades in and out over 0.5 s each. A touch during a running flash registers another sequence
	 * on top of it.
	 */
	private void showTip(){
		FadeInModifier fadeIn = new FadeInModifier(0.5f);
		FadeOutModifier fadeOut = new FadeOutModifier(0.5f);
		SequenceEntityModifier sequence = new SequenceEntityModifier(fadeIn,fadeOut);
		messageText.registerEntityModifier(sequence);	
	}
	
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		if (pSceneTouchEvent != null) {
			if (pSceneTouchEvent.isActionDown() && canShowTip){
				showTip();
			}
		}
		// Returns false so the touch is not reported as handled.
		return false;
	}
}
