/*
 * Draws the splash screen on white: four coloured squares packed into a two-by-two block at the
 * screen centre, a title text at three quarters of the height and a second text at one quarter. It
 * handles no back key and has nothing to dispose.
 */
package com.belletix.scene;

import com.belletix.manager.SceneManager;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.util.adt.color.Color;

public class SplashScene extends BaseScene {
	
	Entity container;

    @Override
    public void createScene() {
    	this.setBackground(new Background(Color.WHITE));
    	
        // Sprites are placed relative to this centred anchor, so moving it moves the whole block.
        Entity container = new Entity(activity.camW / 2, activity.camH / 2);   
        float x =  0f;
        float y =  0f;
        
        // Capture squares size
        float mixSquareSize = activity.squareMenuSize;
        
        // Creation of each Sprite
    	Sprite redSprite = new Sprite(x - mixSquareSize*0.5f, y + mixSquareSize*0.5f, resourcesManager.splashRed, vbom);
    	// Each square is offset by half of squareMenuSize on both axes, so the four touch edge to
    	// edge; e.g. size 100 gives centres at (-50, 50), (50, 50), (50, -50) and (-50, -50).
    	Sprite blueSprite = new Sprite(x + mixSquareSize*0.5f, y + mixSquareSize*0.5f, resourcesManager.splashBlue, vbom);
    	Sprite greenSprite = new Sprite(x + mixSquareSize*0.5f, y - mixSquareSize*0.5f, resourcesManager.splashGreen, vbom);
    	Sprite yellowSprite = new Sprite(x - mixSquareSize*0.5f, y - mixSquareSize*0.5f, resourcesManager.splashYellow, vbom);
    	
        container.attachChild(redSprite);
        container.attachChild(blueSprite);
        container.attachChild(greenSprite);
        container.attachChild(yellowSprite);
        
        this.attachChild(container);
        
        // x and y are reused as absolute screen coordinates for the two texts, e.g. y = 600 and
        // 200 when camH is 800.
        x = activity.camW*0.5f;
        y = activity.camH * 3 / 4;
    	Text name = new Text(x, y, resourcesManager.mFontSplash, "4 Squares", vbom);
    	y = activity.camH/4;
        Text company = new Text(x, y, resourcesManager.mFontSplash, "Example Studio", vbom);
        
        this.attachChild(name);
        this.attachChild(company);
    }

    @Override
    public void onBackKeyPressed() {

    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_SPLASH;
    }

    @Override
    public void disposeScene() {

    }

}
