/*
 * Shows the end-of-game screen for one finished round: a HUD with the game mode, the best score
 * for that mode, this round's score and four buttons, each section scaling in from zero on a
 * staggered delay. The constructor copies shared engine references from ResourcesManager, stores
 * the score and mode, then builds the scene and the HUD. The best score is kept in preferences per
 * mode and is raised only when this round beats it. The buttons return to the menu, replay the
 * same mode, open a share chooser or open the rankings, and disposeScene takes the HUD off the
 * camera.
 */
package com.belletix.scene;

import android.content.Intent;
import android.widget.Toast;

import com.belletix.enums.TypeOfGame;
import com.belletix.enums.TypeOfRanking;
import com.belletix.manager.ResourcesManager;
import com.belletix.manager.SceneManager;
import com.belletix.objects.BackgroundSprites;
import com.belletix.squares.MSharedPreferences;
import com.belletix.squares.R;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.color.Color;

public class GenericEndGame extends BaseScene
{
	
	/*************** HUD ****************/
	private HUD gameHUD;
	
	
	/************ ANIMATION *************/
	public static final float animationDuration = 0.2f;
	/**
	 * Pause before the best-score value scales in; the other sections use their own literal delays
	 * of 0.2, 0.3 and 0.4 seconds.
	 */
	public static final float waitDuration = 0.1f;
	
	
	/************* SHARING **************/
	private Intent sharingIntent;
	

	
	/************** OTHERS **************/
    private int gameScore;
    private TypeOfGame gameType;
    /**
     * Opened on the activity; read and written for the per-mode best score.
     */
    private MSharedPreferences prefs;


	// ---------------------------------------------
	// CONSTRUCTOR
	// ---------------------------------------------
	public GenericEndGame(int gameScore, TypeOfGame gameType)
	{
		 super();
		 
		 // We need to override the resoucesManager to obtain the correct ones
			resourcesManager = ResourcesManager.getInstance();				
	     
		// These are assigned before createScene and createHUD below, since both read activity,
		// vbom and camera.
		engine = resourcesManager.engine;
		activity = resourcesManager.activity;
		vbom = resourcesManager.vbom;
		camera = resourcesManager.camera;

		
		// Score and mode are set before the HUD is built because createMaxScoreSection,
		// updateRanking and createIntent read them during construction.
		this.gameScore = gameScore;
		this.gameType = gameType;
		this.prefs = new MSharedPreferences(activity);

		createScene();
		createHUD();
	}
	
	
    @Override
    public void createScene()
    {
    	createBackground();
    	// Binds later move and up events to the touch area that received the down event.
    	setTouchAreaBindingOnActionDownEnabled(true);
    }

    private void createBackground()
    {
        this.setBackground(new Background(Color.WHITE));
        
		// Create background animation
        BackgroundSprites myBackground = new BackgroundSprites(this);
        myBackground.squaresAnimation();
    }
    

	/**
	 * Maps the mode to its localized name for the share text; any mode not listed yields the empty
	 * string.
	 */
	private String getTypeString()
	{
		String typeString = "";
		switch (this.gameType)
		{
			case TimeMode:
				typeString = activity.getString(R.string.PlayNavigation_Timed);
				break;
			case MovementMode:
				typeString = activity.getString(R.string.PlayNavigation_Moves);
				break;
			case SurvivalMode:
				typeString = activity.getString(R.string.PlayNavigation_Survival);
				break;
		}
		return typeString;
	}
	
	
	// ---------------------------------------------
	// HUD
	// ---------------------------------------------
	
	
	private void createTypeModeSection()
	{
		// Anchored at the horizontal centre and 95% of camera height, e.g. y = 760 when camH is
		// 800; unlike the other sections this label is not animated.
		Entity pointX = new Entity(activity.camW / 2, activity.camH * 0.95f);
		
		String typeString = "";
		switch (this.gameType)
		{
			case TimeMode:
				typeString = activity.getString(R.string.EndGame_Type) + " " + activity.getString(R.string.PlayNavigation_Timed);
				break;
			case MovementMode:
				typeString = activity.getString(R.string.EndGame_Type) + " " + activity.getString(R.string.PlayNavigation_Moves);
				break;
			case SurvivalMode:
				typeString = activity.getString(R.string.EndGame_Type) + " " + activity.getString(R.string.PlayNavigation_Survival);
				break;
		}
		Text typeText = new Text(0, 0, resourcesManager.mFontFinishGame, typeString, vbom);
		typeText.setTextOptions(new TextOptions(HorizontalAlign.CENTER));
		typeText.setColor(Color.BLACK);
		typeText.setScale(0.9f);
		pointX.attachChild(typeText);
		
		gameHUD.attachChild(pointX);
	}
	

	private void createMaxScoreSection()
	{
		// The height above the ad view is split into three equal bands; with camH 800 and an ad 80
		// high each band is 240, so this section sits at 80 + 2.25 * 240 = 620, in the top band
		// below the mode label.
		float advicesSizeH = activity.getAdView().getHeight();
		float availableSpace = (activity.camH - advicesSizeH) / 3;

		Entity pointX = new Entity(activity.camW / 2, advicesSizeH + 4.5f * availableSpace / 2);

		Text bestText = new Text(0, 0, resourcesManager.mFontFinishGame, activity.getString(R.string.EndGame_BestScore), vbom);
		bestText.setTextOptions(new TextOptions(HorizontalAlign.CENTER));
		bestText.setScale(0);
		bestText.setColor(Color.BLACK);

		// The 11-character placeholder sizes the Text's character buffer, so the later setText can
		// show at most 11 characters; the value sits one squareSize below its label.
		Text bestScore = new Text(0, -activity.squareSize, resourcesManager.mFontFinishGame, "0123456789+", vbom);
		bestScore.setTextOptions(new TextOptions(HorizontalAlign.CENTER));
		bestScore.setScale(0);
		bestScore.setColor(Color.BLACK);

		// Best score checker
		int oldBestScore = prefs.getBestScore(this.gameType);
		int newBestScore = oldBestScore;

		// Only a strictly higher score replaces the stored one and turns the value red; e.g.
		// stored 120 and score 150 saves and shows 150 in red, while score 100 shows 120 in black.
		// The resulting best, not this round's score, is what goes to the leaderboard.
		if (this.gameScore > oldBestScore)
		{
			newBestScore = this.gameScore;
			prefs.setBestScore(newBestScore, this.gameType);

			bestScore.setColor(Color.RED);
		}

		// Set score string
		bestScore.setText("" + newBestScore);
		
		// Update the ranking
		updateRanking(newBestScore);
		
		
		pointX.attachChild(bestText);
		pointX.attachChild(bestScore);

		gameHUD.attachChild(pointX);

		// Create entity modifiers
		ScaleModifier mScale1 = new ScaleModifier(animationDuration, 0, 1);
		// The label scales in at once and the value after a waitDuration pause, each over 0.2
		// seconds, so the value finishes at 0.3 s.
		ScaleModifier mScale2 = new ScaleModifier(animationDuration, 0, 1);
		DelayModifier mDelay1 = new DelayModifier(waitDuration);
		SequenceEntityModifier mSequence = new SequenceEntityModifier(mDelay1, mScale2);

		bestText.registerEntityModifier(mScale1);
		bestScore.registerEntityModifier(mSequence);
	}

	
	private void createScoreSection()
	{
		float advicesSizeH = activity.getAdView().getHeight();
		float availableSpace = (activity.camH - advicesSizeH) / 3;

		// Centre of the middle band: with a 240 band over an 80 ad, y = 80 + 1.5 * 240 = 440.
		Entity pointX = new Entity(activity.camW / 2, advicesSizeH + 3 * availableSpace / 2);

		Text scoreText = new Text(0, 0, resourcesManager.mFontFinishGameScore, activity.getString(R.string.EndGame_Score),vbom);
		scoreText.setTextOptions(new TextOptions(HorizontalAlign.CENTER));
		scoreText.setColor(Color.BLACK);
		scoreText.setScale(0);
		
		// Same 11-character buffer rule as the best score; this value sits one squareMenuSize
		// below its label.
		Text gameScoreText = new Text(0, -activity.squareMenuSize, resourcesManager.mFontFinishGameScore, "0123456789+", vbom);
		gameScoreText.setTextOptions(new TextOptions(HorizontalAlign.CENTER));
		gameScoreText.setText("" + this.gameScore);
		gameScoreText.setColor(Color.BLACK);
		gameScoreText.setScale(0);

		pointX.attachChild(scoreText);
		pointX.attachChild(gameScoreText);
		
		gameHUD.attachChild(pointX);
	

		// Create entity modifiers
		ScaleModifier mSM1 = new ScaleModifier(animationDuration, 0, 1);
		ScaleModifier mSM2 = new ScaleModifier(animationDuration, 0, 1);
		// Delays of 0.2 and 0.3 seconds continue the stagger, so this label starts scaling just as
		// the best-score label finishes.
		DelayModifier mDM1 = new DelayModifier(0.2f);
		DelayModifier mDM2 = new DelayModifier(0.3f);
		SequenceEntityModifier mSequence1 = new SequenceEntityModifier(mDM1, mSM1);
		SequenceEntityModifier mSequence2 = new SequenceEntityModifier(mDM2, mSM2);
		
		scoreText.registerEntityModifier(mSequence1);
		gameScoreText.registerEntityModifier(mSequence2);	
	}

	
	private void createButtonsSection()
	{
		float advicesSizeH = activity.getAdView().getHeight();
		float availableSpace = (activity.camH - advicesSizeH) / 3;

		// Centre of the lowest band, e.g. 80 + 240 / 2 = 200; the whole button row starts at scale
		// zero and is scaled as one group.
		Entity pointX = new Entity(activity.camW / 2, advicesSizeH + availableSpace / 2);
		pointX.setScale(0);

		/************************* BACK ***********************************/
		Sprite back = new Sprite(-activity.camW * 3 / 8, 0, resourcesManager.backRegion, vbom)
		{

			// Each button consumes every touch by returning true but acts only on action down, so
			// one tap fires it once.
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{

				if (pSceneTouchEvent.isActionDown())
				{
					backButtonPressed();
				}

				return true;
			};
		};
		// Buttons sit at -3/8, -1/8, 1/8 and 3/8 of the camera width from the centre, e.g. x = 60,
		// 180, 300, 420 when camW is 480, giving four evenly spaced columns.
		registerTouchArea(back);

		/************************* RESET **********************************/
		Sprite reset = new Sprite(-activity.camW * 1 / 8, 0, resourcesManager.resetRegion, vbom)
		{

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{

				if (pSceneTouchEvent.isActionDown())
				{
					resetButtonPressed();
				}

				return true;
			};
		};
		registerTouchArea(reset);

		/************************* SHARE **********************************/
		Sprite share = new Sprite(activity.camW * 1 / 8, 0, resourcesManager.shareRegion, vbom)
		{

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{

				if (pSceneTouchEvent.isActionDown())
				{
					shareButtonPressed();
				}

				return true;
			};
		};
		registerTouchArea(share);
		// The share intent is built here, before any tap can reach shareButtonPressed, and
		// captures the score and mode as they are at construction.
		createIntent();

		/************************* RANKINGS *******************************/
		Sprite ranking = new Sprite(activity.camW * 3 / 8, 0, resourcesManager.rankingRegion, vbom)
		{

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{

				if (pSceneTouchEvent.isActionDown())
				{
					rankingButtonPressed();
				}

				return true;
			};
		};
		registerTouchArea(ranking);

		// Add elements in entity
		pointX.attachChild(back);
		pointX.attachChild(reset);
		pointX.attachChild(share);
		pointX.attachChild(ranking);

		gameHUD.attachChild(pointX);

		// Create entity modifiers
		ScaleModifier mSM1 = new ScaleModifier(animationDuration, 0, 1);
		// The row appears last, 0.4 seconds in, after both score sections have started.
		DelayModifier mDM1 = new DelayModifier(0.4f);
		SequenceEntityModifier mSequence1 = new SequenceEntityModifier(mDM1, mSM1);

		pointX.registerEntityModifier(mSequence1);
	}
	

	private void createHUD()
	{
		// The HUD must exist before the sections run because each attaches its anchor to it; it is
		// handed to the camera only once complete.
		gameHUD = new HUD();

		// Create each section
		createTypeModeSection();
		createMaxScoreSection();
		createScoreSection();
		createButtonsSection();

		// Attach section
		camera.setHUD(gameHUD);
	}

	
	// ---------------------------------------------
	// SHARING FUNCTIONS
	// ---------------------------------------------
	
	private void createIntent()
	{
		// The body is the first sharing text, the mode name, a comma, the score and the second
		// sharing text, then the Android label and store URL and the iPhone label and URL on
		// separate lines.
		sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		String shareBody = activity.getString(R.string.EndGame_SharingText1) + " ";
		shareBody += getTypeString() + ", " + this.gameScore + " "; 
		shareBody += activity.getString(R.string.EndGame_SharingText2) + "\n";
		shareBody += activity.getString(R.string.About_SharingTheGame_Android) + "\n";
		shareBody += activity.getString(R.string.About_SharingGameUrl_Android);
		String language = activity.getString(R.string.System_Language);
		// The System_Language resource is appended to the Android URL as an hl parameter joined
		// with an ampersand.
		shareBody += "&hl=" + language + "\n";
		shareBody += activity.getString(R.string.About_SharingTheGame_iPhone) + "\n";
		shareBody += activity.getString(R.string.About_SharingGameUrl_iPhone);
		String shareSubject = activity.getString(R.string.EndGame_SharingSubject);
		// Asks Android to open the chosen target activity as its own document task.
		sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
		sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
	}
	
	// ---------------------------------------------
	// BUTTON FUNCTIONS
	// ---------------------------------------------
	
	private void backButtonPressed()
	{
		onBackKeyPressed();
	}

	private void resetButtonPressed()
	{
		// Replays the same mode by asking SceneManager for a fresh game scene.
		SceneManager.getInstance().loadGameScene(engine, this.gameType);
	}

	private void shareButtonPressed()
	{
		// Wraps the prepared intent in a system chooser titled Share.
		activity.startActivity(Intent.createChooser(sharingIntent, "Share"));
	}
	
	
	/**
	 * Picks the leaderboard id resource for the mode and submits the given score only when the
	 * GameHelper exists and the player is signed in; with no GameHelper a short toast is shown and
	 * nothing is submitted.
	 */
	private void updateRanking(int newRankingResult)
	{
		// Stays empty for any mode not listed in the switch.
		String typeLeaderboards = "";
		switch (this.gameType)
		{
			case TimeMode:
				typeLeaderboards = activity.getString(R.string.leaderboard_timed);
				break;
			case MovementMode:
				typeLeaderboards = activity.getString(R.string.leaderboard_moves);
				break;
			case SurvivalMode:
				typeLeaderboards = activity.getString(R.string.leaderboard_survival);
				break;
		}
		
		// If it doesn't exist
		if (activity.getGameHelper() == null)
		{
			Toast toast = Toast.makeText(activity, "GameHelper not initialized", Toast.LENGTH_SHORT);
			toast.show();
		}
		else
		{
			// Player signed in?
			if (activity.getGameHelper() != null && activity.getGameHelper().isSignedIn() == true)
			{
				activity.getGameHelper().getGamesClient().submitScore(typeLeaderboards, newRankingResult);
			} 
		}
	}
	
	
	/**
	 * Opens the leaderboard for this mode through the games client; it calls getGameHelper without
	 * a null check, so the helper must exist.
	 */
	private void showRanking()
	{
		String typeLeaderboards = "";
		switch (this.gameType)
		{
			case TimeMode:
				typeLeaderboards = activity.getString(R.string.leaderboard_timed);
				break;
			case MovementMode:
				typeLeaderboards = activity.getString(R.string.leaderboard_moves);
				break;
			case SurvivalMode:
				typeLeaderboards = activity.getString(R.string.leaderboard_survival);
				break;
		}
		activity.startActivityForResult(activity.getGameHelper().getGamesClient().getLeaderboardIntent(typeLeaderboards), 0);
	}
	

	
	/**
	 * Maps the mode to the matching TypeOfRanking, or null for any mode not listed.
	 */
	private TypeOfRanking getTypeOfRanking()
	{
		TypeOfRanking res = null;
		
		switch (this.gameType)
		{
			case TimeMode:
				res = TypeOfRanking.Timed;
				break;
			case MovementMode:
				res = TypeOfRanking.Moves;
				break;
			case SurvivalMode:
				res = TypeOfRanking.Survival;
				break;
		}
		
		return res;
	}
	
	
	/**
	 * The work is posted to the Android UI thread because it shows a toast or starts the sign-in
	 * flow; the catch covers only the posting, since run executes later.
	 */
	private void rankingButtonPressed()
	{
		try
		{
			activity.runOnUiThread(new Runnable()
			{
				
				@Override
				public void run()
				{
					// If it doesn't exist
					if (activity.getGameHelper() == null)
					{
						Toast toast = Toast.makeText(activity, "GameHelper not initialized", Toast.LENGTH_SHORT);
						toast.show();
					}
					else
					{
						// Player signed in?
						if (activity.getGameHelper().isSignedIn() == true)
						{
							activity.showAllRankings();
						} 
						else 
						{
							// Create game for the first time?
							activity.setCreatedGame(true);
							// Reached only when not signed in, after the activity's created-game
							// flag has been set.
							activity.getGameHelper().beginUserInitiatedSignIn();
						}
					}
				}
			});
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	
	// ---------------------------------------------
	// BEHAVIOR FUNCTIONS
	// ---------------------------------------------
	
    @Override
    public void onBackKeyPressed()
    {
        // Both the hardware back key and the on-screen back button return to the main menu.
        SceneManager.getInstance().loadMenuScene(engine);
    }

	@Override
    public SceneManager.SceneType getSceneType()
    {
        return SceneManager.SceneType.SCENE_FINISH_GAME;
    }

    @Override
    public void disposeScene()
    {
        // Removes the HUD so it is not drawn over the next scene, and recentres the camera on the
        // screen middle, e.g. (240, 400) for 480 by 800.
        camera.setHUD(null);
        camera.setCenter(activity.camW / 2, activity.camH / 2);
    }
}
