/*
 * Runs the shared flow of the tutorial scenes. The constructor centres a BoardGame of size N on
 * the camera, plays a welcome ticker and then a start message only for the TutorialBase type, and
 * then calls the subclass hook createSceneTutorial. Later, a subclass's showText passes a label
 * list to showFinalMessagesGeneric, which pops the labels in and adds a text button that calls the
 * subclass's nextScene. canShowTip is shared with subclasses and turns true only after the start
 * message has faded out.
 */
package com.belletix.scene.Tutorial;

import com.belletix.enums.TypeOfTutorial;
import com.belletix.functions.IFunction;
import com.belletix.manager.SceneManager;
import com.belletix.objects.BoardGame;
import com.belletix.scene.BaseScene;
import com.belletix.squares.R;

import java.util.ArrayList;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.FadeInModifier;
import org.andengine.entity.modifier.FadeOutModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.entity.text.TickerText;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.color.Color;
import org.andengine.util.modifier.IModifier;

public abstract class TutorialBaseScene extends BaseScene
{
	public BoardGame board;
	/**
	 * Stays null unless the type is TutorialBase, because only initMessage assigns it.
	 */
	Text			welcomeMessage;
	int				textSize;
	public TypeOfTutorial mType;
	
	/**
	 * Set by the start message's callback and read by subclasses to gate the tip.
	 */
	boolean canShowTip = false;
	
	public TutorialBaseScene(int N, TypeOfTutorial type){
		super();
		
		mType = type;
		board = new BoardGame(N, this);
		board.setPosition(activity.camW / 2, activity.camH / 2);
		attachChild(board);
		
		if(type == TypeOfTutorial.TutorialBase)
			initMessage();	
		
		// createSceneTutorial runs inside this constructor, before the subclass's own field
		// initializers, so a subclass field it assigns must have no initializer or the value is
		// overwritten afterwards.
		createSceneTutorial();
	}
	
	/**
	 * The callback is attached to the fade-out only, so it runs after both fades end, for example
	 * after 1.5 s plus 0.5 s for the welcome message.
	 */
	private SequenceEntityModifier showAndHide(float timeIn, float timeOut, final IFunction function){
		IEntityModifier.IEntityModifierListener fadeListener = new IEntityModifier.IEntityModifierListener(){
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem){}
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem){                                            
				function.execute();
			}
		};
		
		FadeInModifier fadeIn = new FadeInModifier(timeIn);
		FadeOutModifier fadeOut = new FadeOutModifier(timeOut, fadeListener);
		SequenceEntityModifier sequence = new SequenceEntityModifier(fadeIn,fadeOut);
		return sequence;
	}
	
	private void showStartMessage(){
		int pX = activity.camW / 2;
		int pY = activity.camH / 2;
		Text messageText = new Text(pX, pY, resourcesManager.mFontTutorial, activity.getString(R.string.Tutorial_SelectionStartMessage), vbom);
		messageText.setTextOptions(new TextOptions(HorizontalAlign.CENTER	));
		messageText.setAlpha(0);
		attachChild(messageText);
		
		messageText.registerEntityModifier(showAndHide(0.5f, 0.5f, new IFunction(){

			@Override
			public void execute() {
				// The board animation and tips start only once this message is gone.
				board.animationBoardRed();
				canShowTip = true;
			}
		}));
	}

	private void initMessage(){
		int pX = activity.camW / 2;
		int pY = (int)(activity.camH * 0.8f);
		// 15 is the characters-per-second reveal rate of the ticker.
		TickerText.TickerTextOptions tickerOptions = new TickerText.TickerTextOptions(HorizontalAlign.CENTER, 15);
		welcomeMessage = new TickerText(pX, pY, resourcesManager.mFontTutorial, activity.getString(R.string.Tutorial_SelectionWelcomeMessage), tickerOptions, vbom);
		welcomeMessage.setScale(0.5f);
		attachChild(welcomeMessage);
	
		welcomeMessage.registerEntityModifier(showAndHide(1.5f, 0.5f, new IFunction(){

			@Override
			public void execute() {
				showStartMessage();
			}
		}));
	}
	
	/* Metodos abstractos*/
	public abstract void createSceneTutorial();
	public abstract void reduceMessage();
	public abstract void nextScene();
	public abstract void showText(int totalPoints, int points);
	
	/* Metodos heredados de BaseScene*/
	@Override
	public void createScene(){
		createBackground();
	}

	private void createBackground(){
		setBackground(new Background(Color.WHITE));
	}
	
	@Override
	public void onBackKeyPressed(){
		SceneManager.getInstance().loadMenuScene(engine);
	}
	
	@Override
	public SceneManager.SceneType getSceneType(){
		return SceneManager.SceneType.SCENE_TUTORIAL;
	}
	
	/**
	 * Pops an entity in: scale goes from 0 to scaleOverSize over 0.2 s, then to scaleEnd over 0.08
	 * s, which gives a brief overshoot.
	 */
	private SequenceEntityModifier sequenceScaleTo1(float scaleOverSize, float scaleEnd) {
        ScaleModifier scaleToOverSize = new ScaleModifier(0.2f, 0, scaleOverSize);
        ScaleModifier scaleTo1 = new ScaleModifier(0.08f, scaleOverSize, scaleEnd);
 
        SequenceEntityModifier sequenceScale = new SequenceEntityModifier(scaleToOverSize, scaleTo1);
        return sequenceScale;
	}
	
	/**
	 * labels needs at least one element. Index 0 becomes the button, indices 1 onward are stacked
	 * labels, and the last label uses the larger tutorial font.
	 */
	public void showFinalMessagesGeneric(ArrayList<String> labels){
		float pX = activity.camW / 2;
		int startPos = (int)(activity.camH * 0.4f);
	
		// Delays count down by 0.1 s per index from totalTime, so higher indices appear first.
		// With 4 labels, totalTime is 0.4, and labels 1, 2 and 3 wait 0.3, 0.2 and 0.1 s.
		float totalTime = labels.size() / 10f;
		float pY;
		Text message;
		for(int i = 1; i < labels.size(); i++){
			// Each label is offset by one squareSize per index from 40% of the camera height.
			pY = startPos + activity.squareSize * i;
		
			if(i == labels.size() - 1)
				message = new Text(pX, pY, resourcesManager.mFontTutorial, labels.get(i), vbom);
			else
				message = new Text(pX, pY, resourcesManager.mFontTutorialSmall, labels.get(i), vbom);
			
			message.setScale(0);
			attachChild(message);
			
			DelayModifier waitAction = new DelayModifier(totalTime - i*0.1f);
			SequenceEntityModifier sequence = new SequenceEntityModifier(waitAction, sequenceScaleTo1(1.15f, 1f));
			message.registerEntityModifier(sequence);
		}	
			
		pY = (int)(activity.camH * 0.25f);
		Text button = new Text(pX, pY, resourcesManager.mFontTutorialMedium, labels.get(0), vbom) {
			@Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				
				// Only the down action moves on, and returning true claims every touch on the
				// button.
				if (pSceneTouchEvent.isActionDown())
					nextScene();
				return true;
            }
        };
		
        button.setTextOptions(new TextOptions(HorizontalAlign.CENTER));
        button.setScale(0);
		registerTouchArea(button);
		attachChild(button);
		// totalTime minus size * 0.1 is zero up to float rounding, so the button pops in at once,
		// before any label.
		DelayModifier waitAction = new DelayModifier(totalTime - labels.size()*0.1f);
		SequenceEntityModifier sequence = new SequenceEntityModifier(waitAction, sequenceScaleTo1(1.15f, 1f));
		button.registerEntityModifier(sequence);
	}
}
