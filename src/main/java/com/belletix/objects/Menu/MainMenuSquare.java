/*
 * Drives the root menu. It passes four localized labels to MenuSquare and adds a title of its own
 * to the scene. The red, green and yellow actions slide this menu and its title one camera width
 * left and slide the play, settings or about menu in, handing that menu the scene's touch
 * listener. The red action also joins the play menu. The blue action opens rankings on the UI
 * thread when signed in and starts a sign-in otherwise. The title is a separate scene child, so
 * the move methods animate it together with the square.
 */
package com.belletix.objects.Menu;

import com.belletix.scene.MainMenuScene;
import com.belletix.squares.R;

import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.util.adt.align.HorizontalAlign;

public class MainMenuSquare extends MenuSquare {

	Text titleText;

	public MainMenuSquare(MainMenuScene scene)
	{
		super (scene,
				scene.activity.getString(R.string.MainMenu_PlayMenuName),
				scene.activity.getString(R.string.MainMenu_RankingMenuName),
				scene.activity.getString(R.string.MainMenu_SettingsMenuName),
				scene.activity.getString(R.string.MainMenu_AboutUsMenuName));
		
		// The title sits at the same spot as the About page title, so pages sliding in replace it
		// in place.
		titleText = new Text (	activity.camW/2, //pX,
					activity.camH*0.95f, //pY,
					resourcesManager.mFontMenu,
					scene.activity.getString(R.string.MainMenu_MainMenuName),
					vbom );
		titleText.setTextOptions(new TextOptions(HorizontalAlign.CENTER));
		titleText.setScale(0.5f);
		
		sceneRef.attachChild(titleText);
	}


	
	@Override
	public void actionRed()
	{
		moveMenuLeft();
		
		// Only the play menu is joined after sliding in. The settings and about pages are just
		// moved and given the touch listener.
		sceneRef.playMenu.moveMenuLeft();
		sceneRef.setOnSceneTouchListener(sceneRef.playMenu);
		sceneRef.playMenu.joinMenu(1);
	}
	@Override
	public void actionBlue() {
		// The square's touch area is removed while the rankings task is handed off. It is
		// registered again and the menu re-joined right after the hand-off.
		sceneRef.unregisterTouchArea(this);
		try
		{
			activity.runOnUiThread(new Runnable()
		      {
		          @Override
		          public void run()
		          {
		        	  if(activity.getGameHelper().isSignedIn())
		        	  {
		        		  activity.showAllRankings();
		        	  }else
		        	  {
		        		  // When the user is not signed in, setCreatedGame(true) is recorded
		        		  // before the user-initiated sign-in begins.
		        		  activity.setCreatedGame(true);
		        		  activity.getGameHelper().beginUserInitiatedSignIn();
		        	  }
		          }
		      });	
		}catch(Exception e){
			e.printStackTrace();
			
		}
		sceneRef.registerTouchArea(this);
		this.joinMenu(1);
	}
	@Override
	public void actionGreen() {
		moveMenuLeft();
		sceneRef.settingMenu.moveMenuLeft();		
		sceneRef.setOnSceneTouchListener(sceneRef.settingMenu);
	}
	@Override
	public void actionYellow() 
	{
		moveMenuLeft();
		
		sceneRef.aboutMenu.moveMenuLeft();
		sceneRef.setOnSceneTouchListener(sceneRef.aboutMenu);
	}
	
	// MENU MOVEMENTS
		public void moveMenuLeft()
		{
			float aux = activity.camW;
			// Init
			MoveXModifier moveSquare = new MoveXModifier(1, getX(), getX()-aux);
			MoveXModifier moveTitle = new MoveXModifier(1, titleText.getX(), titleText.getX()-aux);

			registerEntityModifier(moveSquare);
			titleText.registerEntityModifier(moveTitle);
		}
		public void moveMenuRight()
		{
			float aux = activity.camW;
			// Init
			MoveXModifier moveSquare = new MoveXModifier(1, getX(), getX()+aux);
			MoveXModifier moveTitle = new MoveXModifier(1, titleText.getX(), titleText.getX()+aux);
			// Register modifier
			registerEntityModifier(moveSquare);
			titleText.registerEntityModifier(moveTitle);
		}
}
