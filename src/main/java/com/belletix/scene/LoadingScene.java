/*
 * Shows a plain white screen with a centred half-scale "Loading..." label while scenes change; it
 * takes no input and releases nothing.
 */
package com.belletix.scene;

import com.belletix.manager.SceneManager;

import org.andengine.entity.scene.background.Background;
import org.andengine.entity.text.Text;
import org.andengine.util.adt.color.Color;

public class LoadingScene extends BaseScene {

	@Override
	public void createScene() {
		this.setBackground(new Background(Color.WHITE));
		float pX = activity.camW/2;
		float pY = activity.camH/2;
		Text mText = new Text(pX, pY, resourcesManager.mFontMenu, "Loading...", vbom);
        mText.setScale(0.5f);
        attachChild(mText);
	}

	/**
	 * Left empty so back presses are ignored while loading.
	 */
	@Override
	public void onBackKeyPressed() {

	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_LOADING;
	}

	@Override
	public void disposeScene() {

	}

}
