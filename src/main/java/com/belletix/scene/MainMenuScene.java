/*
 * Builds the main menu scene: a white animated background and four menu squares, with only the
 * main square placed on screen and the play, about and settings squares placed one camera width to
 * the right. Touches go to the main square, and the back key asks to exit the app only while the
 * main square is on screen.
 */
package com.belletix.scene;

import com.belletix.manager.SceneManager;
import com.belletix.objects.AlertConfirmation;
import com.belletix.objects.BackgroundSprites;
import com.belletix.objects.Menu.AboutMenuSquare;
import com.belletix.objects.Menu.MainMenuSquare;
import com.belletix.objects.Menu.PlayMenuSquare;
import com.belletix.objects.Menu.SettingsMenuSquare;
import com.belletix.squares.R;

import org.andengine.entity.scene.background.Background;

public class MainMenuScene extends BaseScene
{

	/************ MENUS **************/
    public MainMenuSquare mainMenu;
    public PlayMenuSquare playMenu;
    public AboutMenuSquare aboutMenu;
    public SettingsMenuSquare settingMenu;

    @Override
	public void createScene()
    {
    	// Create background
    	createBackground();
    	
		// Create MainMenu
        float usefulWidth = activity.camW;
        // Centred horizontally at 45% of the camera height, e.g. (240, 360) for a 480 by 800
        // camera.
        mainMenu = new MainMenuSquare(this);
        mainMenu.setPosition(activity.camW * 0.5f, activity.camH * 0.45f);
        mainMenu.joinMenu(1.0f);    
        
        // Create PlayMenu
        playMenu = new PlayMenuSquare(this);
        // Same height as the main square but shifted one screen width, so it starts off-screen to
        // the right.
        playMenu.setPosition(activity.camW * 0.5f + usefulWidth, activity.camH * 0.45f);
        
        // Create AboutMenu
        aboutMenu = new AboutMenuSquare(this);
        // About and settings squares both start at x = camW, y = 0.
        aboutMenu.setPosition(usefulWidth, 0);

        // Create SettingMenu
        settingMenu = new SettingsMenuSquare(this);
        settingMenu.setPosition(usefulWidth, 0);
        
        // All scene touches are routed to the main square.
        setOnSceneTouchListener(mainMenu);
    }
    

	/**
	 * A positive x for the main square counts as on screen, e.g. 240 for camW 480; only then a
	 * confirmation dialog appears, and the other branches do nothing.
	 */
	@Override
	public void onBackKeyPressed()
	{
		// If mainMenu is in the center
		if (mainMenu != null &&
			mainMenu.getX() > 0)
		{
			System.out.println("mainMenu.getX: " + mainMenu.getX());
			System.out.println("activity.camW: " + activity.camW);
			
			String title = activity.getString(R.string.Exit_ExitTitle);
			String message = activity.getString(R.string.Exit_ExitMessage); 
			
			new AlertConfirmation(activity, title, message)
			{
				@Override
				public void cancelAction()
				{
					
				}
				
				@Override
				public void acceptAction()
				{
					// Accepting closes the activity; cancelling leaves the menu as it is.
					MainMenuScene.this.activity.finish();
				}
			};
		}
		// If playMenu is in the center
		else if (playMenu != null &&
				playMenu.getX() < activity.camW)
		{
			
		}
		// If aboutMenu is in the center
		else if (aboutMenu != null &&
				aboutMenu.getX() < activity.camW)
		{
			 
		}
		// If settingMenu is in the center
		else if (settingMenu != null &&
				 settingMenu.getX() < activity.camW)
		{
			
		}
	}

	@Override
	public SceneManager.SceneType getSceneType()
	{
		return SceneManager.SceneType.SCENE_MENU;
	}

	@Override
	public void disposeScene() 
	{
	}
	
	
	private void createBackground()
    {
		this.setBackground(new Background(255, 255, 255));
		
		// Create background animation
        BackgroundSprites myBackground = new BackgroundSprites(this);
        myBackground.squaresAnimation();
    }
}
