/*
 * Hosts the AndEngine game in an activity that also carries a bottom banner ad and Google Play
 * games sign-in. Start-up follows the engine's order of callbacks. onCreateEngineOptions measures
 * the screen and derives the camera and square sizes, onCreateResources loads assets through
 * ResourcesManager, and onCreateScene shows the splash. onPopulateScene then arms a three-second
 * timer that opens either the menu or the tutorial, depending on the stored tutorial flag. The
 * public size fields are shared state that scenes read, so they hold values only after
 * onCreateEngineOptions has run. A successful sign-in submits the locally stored best scores to
 * the leaderboards.
 */
package com.belletix.squares;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.example.games.basegameutils.GBaseGameActivity;
import com.google.example.games.basegameutils.GameHelper;
import com.brarotro.deviceinfo.DeviceInfo;
import com.belletix.enums.TypeOfGame;
import com.belletix.manager.ResourcesManager;
import com.belletix.manager.SceneManager;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;

public class GameActivity extends GBaseGameActivity {
	/**
	 * Constantes de juego
	 * 
	 */
	public int N = 8;
	/**
	 * When this is set, a successful sign-in also opens the leaderboard list.
	 */
	public boolean isCreatedGame = false;

	public int squareSize;
	public int squareRealSize;
	public int squareMenuSize;
	public int squareMenuRealSize;
	public int squareCornerRadius;
	public int camH;
	public int camW;
	public float density;
	private Camera camera;
	private AdView adView;

	public void setCreatedGame(boolean value) {
		isCreatedGame = value;
	}

	public boolean getCreatedGame() {
		return isCreatedGame;
	}

	@Override
	public void onSetContentView() {
		final FrameLayout frameLayout = new FrameLayout(this);
		final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);

		setContentView(frameLayout, frameLayoutLayoutParams);
		// The render surface is added first, so the banner added later is drawn above it in the
		// FrameLayout.
		mRenderSurfaceView = new RenderSurfaceView(this);
		mRenderSurfaceView.setRenderer(mEngine, this);
		final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(
				GBaseGameActivity.createSurfaceViewLayoutParams());
		frameLayout.addView(mRenderSurfaceView, surfaceViewLayoutParams);

		// Banner ad placed at the bottom of the FrameLayout
		setAdView(new AdView(this));
		getAdView().setAdUnitId(
				getString(R.string.ad_unit_id));
		getAdView().setAdSize(AdSize.BANNER);
		// A colour of 0 is fully transparent.
		getAdView().setBackgroundColor(0);
		getAdView().setVisibility(View.VISIBLE);
		getAdView().refreshDrawableState();
		final FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		frameLayout.addView(getAdView(), adViewLayoutParams);
		AdRequest adRequest = new AdRequest.Builder().build();
		getAdView().loadAd(adRequest);
	}

	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		// A null network info, meaning there is no active network, counts as offline.
		if (netInfo != null && netInfo.isConnected()) {
			return true;
		}
		return false;
	}

	// ---- Servicios de google

	public GameHelper getGameHelper() {
		return mHelper;
	}

	private void updateRanking(TypeOfGame gameType) {
		// Each of the three modes maps to its own leaderboard id from resources, and the stored
		// best for that mode is sent unchanged.
		String typeLeaderboards = "";
		MSharedPreferences prefs = new MSharedPreferences(this);
		int bestScore = prefs.getBestScore(gameType);
		switch (gameType) {
		case TimeMode:
			typeLeaderboards = getString(R.string.leaderboard_timed);
			break;
		case MovementMode:
			typeLeaderboards = getString(R.string.leaderboard_moves);
			break;
		case SurvivalMode:
			typeLeaderboards = getString(R.string.leaderboard_survival);
			break;
		}

		// updateScores runs from onSignInSucceeded, which is where this submission happens.
		getGameHelper().getGamesClient().submitScore(typeLeaderboards,
				bestScore);

	}

	public void updateScores() {
		updateRanking(TypeOfGame.TimeMode);
		updateRanking(TypeOfGame.MovementMode);
		updateRanking(TypeOfGame.SurvivalMode);
	}

	@Override
	public Engine onCreateEngine(EngineOptions pEngineOptions) {
		// Caps engine updates at 60 per second.
		return new LimitedFPSEngine(pEngineOptions, 60);
	}

	public String getDevideInfo() {
		DeviceInfo deviceInfo = new DeviceInfo(this);
		return deviceInfo.getDeviceInfo();
	}

	/**
	 * Used for checking crashlytics
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Crashlytics.start(this);
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		camH = displayMetrics.heightPixels;
		camW = displayMetrics.widthPixels;

		density = displayMetrics.density;
		// Worked example at 1080 wide with N = 8: squareSize is 135. At 1920 tall the ratio is
		// 1.78, so the size is kept. At 1600 tall the ratio is 1.48, so the size is multiplied by
		// 0.8 to get 108. The compound assignment truncates, so 135 at 0.9 gives 121.
		squareSize = (camW / N);
		float ratio = (float) camH / (float) camW;
		if (ratio >= 1.5f && ratio < 1.6f) {
			squareSize *= 0.90f;
		} else if (ratio < 1.5f) {
			squareSize *= 0.80f;
		}
		// From 135, integer division gives a real size of 101, a corner radius of 21, a menu size
		// of 270 and a menu real size of 243.
		squareRealSize = squareSize * 3 / 4;
		squareCornerRadius = squareSize * 5 / 32;
		squareMenuSize = squareSize * 2;
		squareMenuRealSize = squareMenuSize * 9 / 10;

		// The camera spans the full pixel size, so scene coordinates match screen pixels.
		camera = new Camera(0, 0, camW, camH);
		final EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(
						camW, camH), camera);

		engineOptions.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);

		engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);

		return engineOptions;
	}

	public float converToDp(float px) {
		Resources r = getResources();
		// Multiplies by the density from the current resources rather than the stored density
		// field; 10 at density 2 gives 20.
		float dp = px * r.getDisplayMetrics().density;
		return dp;
	}

	public int dpToPx(int dp) {

		// Adding 0.5 before the int cast rounds non-negative values to the nearest integer: 7 dp
		// at density 1.5 gives 11 px, and 11 px gives back 7 dp. Both conversions use the density
		// stored in onCreateEngineOptions.
		int px = (int) (dp * density + 0.5);
		return px;
	}
	
	public int pxToDp(int px) {

		int dp = (int) (px / density + 0.5);
		return dp;
	}


	public int getCamHeight() {
		return camH;
	}

	public int getCamWidth() {
		return camW;
	}

	private ResourcesManager resourcesManager;
	public void onCreateResources(IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback) throws IOException {
		// The manager is prepared with the engine, activity, camera and buffer manager before
		// assets load. The finished callback lets the engine continue its start-up.
		ResourcesManager.prepareManager(mEngine, this, camera, getVertexBufferObjectManager());
		resourcesManager = ResourcesManager.getInstance();
		resourcesManager.loadResources();
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	private SceneManager sceneManager;
	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) throws IOException {
		sceneManager = SceneManager.getInstance();
		sceneManager.createSplashScene(pOnCreateSceneCallback);
	}

	public void onPopulateScene(Scene pScene, IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) throws IOException {
		// The timer unregisters itself, so it fires once. The populate callback is invoked
		// straight away, so the splash stays up for about three seconds. A tutorial flag that was
		// never set reads as false and leads to the tutorial.
		mEngine.registerUpdateHandler(new TimerHandler(3f, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {
	        	mEngine.unregisterUpdateHandler(pTimerHandler);
	        	MSharedPreferences prefs = new MSharedPreferences(GameActivity.this);
	        	if (prefs.getTutorialState()) {
	        		sceneManager.createMenuScene();
	        	}else{
	        		sceneManager.loadTutorialScene(mEngine);
	        	}
			}
		}));
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Destroys the banner after the superclass teardown, then ends the process.
		getAdView().destroy();
		System.exit(0);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is passed on only when the current scene is the menu; other scenes get nothing. If
		// the manager or its current scene is null, onDestroy is called directly. super.onKeyDown
		// is never called.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(SceneManager.getInstance()!=null && SceneManager.getInstance().getCurrentScene()!=null){
				if (SceneManager.getInstance().getCurrentScene().getSceneType() == SceneManager.SceneType.SCENE_MENU){
					SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
				}
			}else{
				onDestroy();
			}
		}
		return false;
	}

	public AdView getAdView() {
		return adView;
	}


	public void setAdView(AdView adView) {
		this.adView = adView;
	}

	
	public void showAllRankings(){
		// Starts the leaderboard list with request code 0.
		startActivityForResult(getGameHelper().getGamesClient().getAllLeaderboardsIntent(), 0);
	}
	
	@Override
	public void onSignInFailed() {
		 Toast.makeText(this,getString(R.string.Logging_onSignInFailed),
                 Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSignInSucceeded() {
	
		System.out.println("***** onSignInSucceeded");
		// Update ranking server with current value internal stored
		updateScores();
		System.out.println("***** uploaded Scores");
		 Toast.makeText(this,getString(R.string.Logging_onSignInSucceeded),
                 Toast.LENGTH_SHORT).show();

		// Sign-in can happen before isCreatedGame is set; in that case the scores are still sent,
		// but the leaderboard list stays closed.
		if (isCreatedGame) {
			showAllRankings();
		}
		
	}
}
