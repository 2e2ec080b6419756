/*
 * A single shared SceneManager keeps one reference per scene kind and decides which one the
 * AndEngine Engine shows. The splash comes first through the engine's create callback.
 * createMenuScene then shows the menu and disposes the splash. Game, end-game and tutorial loaders
 * build a fresh scene and show it. Tutorial pages are attached to the current scene off-screen and
 * slide in before they become the engine scene. loadMenuScene disposes the scene being left and
 * switches to the menu after a short timer. Every switch goes through setScene(BaseScene), which
 * keeps currentScene and currentSceneType in step for later dispose decisions.
 */
package com.belletix.manager;

import com.belletix.enums.TypeOfGame;
import com.belletix.scene.BaseScene;
import com.belletix.scene.GameScene;
import com.belletix.scene.GenericEndGame;
import com.belletix.scene.MainMenuScene;
import com.belletix.scene.SplashScene;
import com.belletix.scene.Tutorial.TutorialRectangleExamples;
import com.belletix.scene.Tutorial.TutorialRectangleScene;
import com.belletix.scene.Tutorial.TutorialScene;
import com.belletix.scene.Tutorial.TutorialSquareScene;
import com.belletix.scene.Tutorial.TutorialSquaresExamples;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.ui.IGameInterface;
import org.andengine.util.modifier.IModifier;

public class SceneManager {
	
	//---------------------------------------------
	// SCENES
	//---------------------------------------------

	private BaseScene splashScene;
	/**
	 * setScene(SceneType) reads these fields and builds nothing, so the matching create or load
	 * method must run before a type is selected.
	 */
	private BaseScene menuScene;
	private BaseScene gameScene;
	private BaseScene loadingScene;
	private BaseScene tutorialScene;
	private BaseScene tutorialRectangleScene;
	private BaseScene tutorialSquareScene;
	private BaseScene tutorialRectangleExamplesScene;
	private BaseScene tutorialSquareExamplesScene;
	private BaseScene finishGameScene;


	//---------------------------------------------
	// VARIABLES
	//---------------------------------------------

	private static final SceneManager INSTANCE = new SceneManager();

	/**
	 * Starts as SCENE_SPLASH because createSplashScene hands the splash to the engine without
	 * going through setScene.
	 */
	private SceneType currentSceneType = SceneType.SCENE_SPLASH;

	private BaseScene currentScene;

	/**
	 * Read once when INSTANCE is built, so ResourcesManager's engine must already be set before
	 * this class is first used.
	 */
	private Engine engine = ResourcesManager.getInstance().engine;

	/**
	 * Scenes report one of these through getSceneType; loadMenuScene and tutorialDispose branch on
	 * the recorded value.
	 */
	public enum SceneType
	{
		SCENE_SPLASH,
		SCENE_MENU,
		SCENE_GAME,
		SCENE_LOADING,
		SCENE_TUTORIAL,
		SCENE_TUTORIAL_RECTANGLE,
		SCENE_TUTORIAL_SQUARE,
		SCENE_TUTORIAL_RECTANGLE_EXAMPLES,
		SCENE_TUTORIAL_SQUARE_EXAMPLES,
		SCENE_FINISH_GAME,
	}


	//---------------------------------------------
	// CLASS LOGIC
	//---------------------------------------------

	public void setScene(BaseScene scene)
	{
		// The engine switches first, then the current scene and type are recorded, so later
		// dispose logic targets the scene actually on screen.
		engine.setScene(scene);
		currentScene = scene;
		currentSceneType = scene.getSceneType();
	}
	
	/**
	 * Shows the stored instance for the given type; the switch builds no scene.
	 */
	public void setScene(SceneType sceneType)
	{
		switch (sceneType)
		{
		case SCENE_MENU:
			setScene(menuScene);
			break;
		case SCENE_GAME:
			setScene(gameScene);
			break;
		case SCENE_SPLASH:
			setScene(splashScene);
			break;
		case SCENE_LOADING:
			setScene(loadingScene);
			break;
		case SCENE_TUTORIAL:
			setScene(tutorialScene);
			break;
		case SCENE_TUTORIAL_RECTANGLE:
			setScene(tutorialRectangleScene);
			break;
		case SCENE_TUTORIAL_SQUARE:
			setScene(tutorialSquareScene);
			break;
		case SCENE_TUTORIAL_RECTANGLE_EXAMPLES:
			setScene(tutorialRectangleExamplesScene);
			break;
		case SCENE_TUTORIAL_SQUARE_EXAMPLES:
			setScene(tutorialSquareExamplesScene);
			break;
		case SCENE_FINISH_GAME:
			setScene(finishGameScene);
			break;
		default:
			break;
		}
	}

	public static SceneManager getInstance()
	{
		return INSTANCE;
	}

	public SceneType getCurrentSceneType()
	{
		return currentSceneType;
	}

	public BaseScene getCurrentScene()
	{
		return currentScene;
	}

	/**
	 * Loads the splash resources, then passes the scene to AndEngine through the callback instead
	 * of calling setScene.
	 */
	public void createSplashScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback)
	{
		ResourcesManager.getInstance().loadSplashScreen();
		splashScene = new SplashScene();
		currentScene = splashScene;
		pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
	}
	
	/**
	 * Releases the splash resources and scene, then clears the reference; its only caller runs it
	 * after the menu is already showing.
	 */
	private void disposeSplashScene()
	{
		ResourcesManager.getInstance().unloadSplashScreen();
		splashScene.disposeScene();
		splashScene = null;
	}

	/**
	 * The menu is shown before the splash is disposed, so the engine is not left showing a
	 * disposed scene.
	 */
	public void createMenuScene()
	{
		menuScene = new MainMenuScene();
		setScene(menuScene);
		disposeSplashScene();
	}

	/**
	 * Builds a new GameScene for the chosen game type on each call and shows it at once.
	 */
	public void loadGameScene(final Engine mEngine,TypeOfGame type)
	{
		gameScene = new GameScene(type);
		setScene(gameScene);
	}
	
	/**
	 * Disposes whatever scene is current, normally the game, before building the end screen from
	 * the score and game type.
	 */
	public void loadFinishGameScene(final Engine mEngine, int score, TypeOfGame game)
	{
		currentScene.disposeScene();
		finishGameScene = new GenericEndGame(score,game);
		setScene(finishGameScene);
	}
	
	public void loadTutorialScene(final Engine mEngine)
	{
		tutorialScene = new TutorialScene();
		setScene(tutorialScene);
	}
	
	/**
	 * Slides the scene from x = camW to x = 0 over 0.5 seconds. It becomes the engine scene only
	 * when the move finishes, so currentSceneType stays on the parent until then.
	 */
	public void transitionInSceneLeft(final BaseScene scene){
		IEntityModifier.IEntityModifierListener moveListener = new IEntityModifier.IEntityModifierListener() {
			
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier,
					IEntity pItem) {
			}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier,
					IEntity pItem) {
				setScene(scene);
			}
		};
		// With a camW of 800, the page starts 800 units to the right and reaches 0 after half a
		// second.
		MoveXModifier move = new MoveXModifier(0.5f, scene.activity.camW, 0f,moveListener);
		scene.registerEntityModifier(move);
	}
	
	public void transitionOutSceneLeft(BaseScene scene){
		// Moves the scene one camera width to the left with no listener, so the recorded current
		// scene does not change.
		MoveXModifier move = new MoveXModifier(0.5f, 0f, -scene.activity.camW);
		scene.registerEntityModifier(move);
	}
	
	/**
	 * The page is attached as a child of the current scene one camera width to the right, so the
	 * parent stays drawn while the page slides in.
	 */
	public void loadTutorialRectangleScene(final Engine mEngine){
		tutorialRectangleScene = new TutorialRectangleScene();
		tutorialRectangleScene.setX(currentScene.activity.camW);
		currentScene.attachChild(tutorialRectangleScene);
		transitionInSceneLeft(tutorialRectangleScene);
	}
	
	/**
	 * Follows the same attach-and-slide path as loadTutorialRectangleScene, for the rectangle
	 * examples page.
	 */
	public void loadTutorialRectangleExamplesScene(final Engine mEngine){
		tutorialRectangleExamplesScene = new TutorialRectangleExamples();
		tutorialRectangleExamplesScene.setX(currentScene.activity.camW);
		currentScene.attachChild(tutorialRectangleExamplesScene);
		transitionInSceneLeft(tutorialRectangleExamplesScene);
	}
	
	/**
	 * Follows the same attach-and-slide path, for the square examples page.
	 */
	public void loadTutorialSquareExamplesScene(final Engine mEngine){
		tutorialSquareExamplesScene = new TutorialSquaresExamples();
		tutorialSquareExamplesScene.setX(currentScene.activity.camW);
		currentScene.attachChild(tutorialSquareExamplesScene);
		transitionInSceneLeft(tutorialSquareExamplesScene);
	}
	
	public void loadTutorialSquareScene(final Engine mEngine){
		tutorialSquareScene = new TutorialSquareScene();
		tutorialSquareScene.setX(currentScene.activity.camW);
		currentScene.attachChild(tutorialSquareScene);
		transitionInSceneLeft(tutorialSquareScene);
	}
	
	/**
	 * Disposes only the tutorial scene that matches the recorded type; the examples types and
	 * every other type fall to default and dispose nothing.
	 */
	public void tutorialDispose(){
		switch (currentSceneType)
		{
		case SCENE_TUTORIAL:
			tutorialScene.disposeScene();
			break;
		case SCENE_TUTORIAL_RECTANGLE:
			tutorialRectangleScene.disposeScene();
			break;
		case SCENE_TUTORIAL_SQUARE:
			tutorialSquareScene.disposeScene();
			break;
		default:
			break;
		}
	}

	public void loadMenuScene(final Engine mEngine)
	{
		// Any type other than game or finish goes through tutorialDispose, including the menu and
		// splash types, where nothing is disposed.
		if (currentSceneType == SceneType.SCENE_GAME)
			gameScene.disposeScene();
		else if(currentSceneType == SceneType.SCENE_FINISH_GAME)
			finishGameScene.disposeScene();
		else
			tutorialDispose();
		// The menu switch waits 0.1 seconds on a timer registered with the engine instead of
		// happening inside this call.
		mEngine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback()
		{
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler)
			{
				// Removes the timer from the engine so it stops being updated after it fires.
				mEngine.unregisterUpdateHandler(pTimerHandler);
				// The menu is built on the first visit and reused after that.
				if (menuScene == null)
				{
					createMenuScene();
				}
				else
				{
					setScene(menuScene);
				}
			}
		}));
	}
	
	
}
