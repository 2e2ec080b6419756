/*
 * Implements an On/Off toggle made of four stacked pieces. From bottom to top they are: a coloured
 * rounded border that takes touches, a white inner background, a coloured knob, and a label. Each
 * piece is rebuilt from a freshly generated rounded-rectangle texture whenever the state changes.
 * A touch-down on the border calls changeState, which flips enabled, rebuilds the pieces through
 * updateTextures, and then calls actionEnabled or actionDisabled. The constructor builds the
 * pieces for the initial state but calls neither action.
 */
package com.belletix.objects;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.belletix.functions.iOS7Colors;
import com.belletix.scene.BaseScene;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.source.EmptyBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.bitmap.source.decorator.BaseBitmapTextureAtlasSourceDecorator;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.modifier.IModifier;

public abstract class ButtonSpriteSwitch extends Entity{

	//Main references
	public BaseScene sceneRef;
	
	public float initTouchX;
	public float initTouchY;
	
	//State
	public boolean enabled;
	
	//Texture references
	Sprite background;
	Sprite square;
	Sprite border;
	Text labelState;
		
	/**
	 * Generates the pixels for a filled rounded rectangle of one colour, filling the whole width
	 * by height source with antialiased edges. Copying is not supported and throws.
	 */
	public IBitmapTextureAtlasSource bitmapColorSwitch (final int myColor, final int width, final int height, final int cornerRadius) {
		
	    final IBitmapTextureAtlasSource baseTextureSource = new EmptyBitmapTextureAtlasSource(width, height);
	    
	    final IBitmapTextureAtlasSource texture = new BaseBitmapTextureAtlasSourceDecorator(baseTextureSource) {

	        @Override
	        protected void onDecorateBitmap(final Canvas pCanvas) throws Exception {

	                mPaint.setColor(myColor);
	                mPaint.setAntiAlias(true);
	                RectF rect = new RectF(0, 0, width, height);
	                pCanvas.drawRoundRect(rect, cornerRadius, cornerRadius,mPaint);
	        }

	        @Override
	        public BaseBitmapTextureAtlasSourceDecorator deepCopy() {
	            throw new IModifier.DeepCopyNotSupportedException();
	        }
	    };
	    
	    return texture;

	}

	/**
	 * Every call creates and loads a new atlas. The update methods call this on each state change
	 * and unload the atlas of the sprite they replace.
	 */
	public ITextureRegion textureColorSwitch(int color, int width, int height, int cornerRadius) {
		
		//Creating atlas source and region from given parameters
		final BitmapTextureAtlas atlasSwitch = new BitmapTextureAtlas(sceneRef.activity.getTextureManager(), width, height, TextureOptions.BILINEAR);
		
	    IBitmapTextureAtlasSource texture = bitmapColorSwitch(color,width,height, cornerRadius);
	    // The region starts at 0,0 and the atlas is exactly width by height, so the region covers
	    // the whole texture.
	    ITextureRegion textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromSource(atlasSwitch, texture, 0, 0);
		atlasSwitch.load();
	    
	    return textureRegion;
	}
	
	protected void buttonPressed() {
		changeState();
	}
		
	public void updateBorder(boolean currentState) {		
				
 		// The old border's touch area is unregistered and its texture unloaded before it is
 		// replaced. Otherwise a detached border could still receive touches, and its atlas would
 		// stay loaded.
 		if (border != null) {
 			sceneRef.unregisterTouchArea(border);
 			border.getTextureRegion().getTexture().unload();
 			detachChild(border);
 			border = null;
 		}
 		
 		int color;
 		
 		if (currentState) {
 			color = iOS7Colors.iOS7greenColor();
 		}
 		else {
 			color = iOS7Colors.iOS7redColor();
 		}
 		
		border = new Sprite(0, 0, textureColorSwitch(color, sceneRef.activity.squareSize*2,
				sceneRef.activity.squareSize,
				sceneRef.activity.squareCornerRadius*2), sceneRef.vbom) {
	 	     @Override
	 	        public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
	 	            // Only the down action toggles. Returning true for every event consumes moves
	 	            // and ups too, so one tap flips the switch once.
	 	            if (pSceneTouchEvent != null && pSceneTouchEvent.isActionDown()) {
	 	            	buttonPressed();
	 	            }
	 	            return true;
	 	        }
	  };
	  attachChild(border);
	  sceneRef.registerTouchArea(border);
	}
	
	public void updateBackground() {
		
		if (background != null) {
 			background.getTextureRegion().getTexture().unload();
 			detachChild(background);
 			background = null;
 		}
		
		// Integer maths multiplies before dividing. For example, squareSize 100 gives an inner
		// area of 190 by 88, leaving a rim of the 200 by 100 border visible.
		background = new Sprite(0, 0, textureColorSwitch(iOS7Colors.iOS7whiteColor(), sceneRef.activity.squareSize*2*19/20,
				sceneRef.activity.squareSize*22/25,
				sceneRef.activity.squareCornerRadius*2), sceneRef.vbom);
		attachChild(background);
	}
	
	public void updateSquare(boolean currentState) {
		
		if (square != null) {
 			square.getTextureRegion().getTexture().unload();
 			detachChild(square);
 			square = null;
 		}
		
		int color;
		int position;
		
		// When On, the green knob sits in the left half at -squareSize/2 and the label sits in the
		// right half. When Off, the red knob sits on the right and the label on the left.
		if (currentState) {//On
			color = iOS7Colors.iOS7greenColor();
			position = -sceneRef.activity.squareSize/2;
		}
		else {//Off
			color = iOS7Colors.iOS7redColor();
			position = sceneRef.activity.squareSize/2;
		}
		
		square = new Sprite(position, 0, textureColorSwitch(color, sceneRef.activity.squareSize,
				sceneRef.activity.squareSize,
				sceneRef.activity.squareCornerRadius*2), sceneRef.vbom);
		attachChild(square);

	}
	
	public void updateLabel(boolean currentState) {
		
		if (labelState != null) {
 			detachChild(labelState);
 			labelState = null;
 		}
		
		int position;
		String state;
		
		if (currentState) {//On
			position = sceneRef.activity.squareSize/2;
			state = "On";
		}
		else {//Off
			position = -sceneRef.activity.squareSize/2;
			state = "Off";
		}

		labelState = new Text(position,0, sceneRef.resourcesManager.mFontMenuBack, state, sceneRef.vbom);		
		attachChild(labelState);

	}
	
	/**
	 * Each update detaches and reattaches its piece, so this call order fixes the drawing order:
	 * border first, then background, then knob, then label on top.
	 */
	public void updateTextures(boolean currentState) {
		updateBorder(currentState);
		updateBackground();
		updateSquare(currentState);
		updateLabel(currentState);
	}
	
	/**
	 * enabled is set before the textures are rebuilt and before the subclass action runs, so the
	 * action already sees the new state.
	 */
	public void changeState() {
		if (this.enabled) {//Disable
			this.enabled = false;
			updateTextures(this.enabled);
			actionDisabled();
		}
		else {//Enable
			this.enabled = true;
			updateTextures(this.enabled);
			actionEnabled();
		}
	}
	
	public abstract void actionEnabled();
	public abstract void actionDisabled();	
	
	public ButtonSpriteSwitch(BaseScene s,boolean state) {
		super(0, 0);
		this.sceneRef = s;
		this.enabled = state;
		// This runs inside the superclass constructor, before any subclass fields are initialised;
		// it uses only sceneRef and enabled.
		updateTextures(this.enabled);
	}
	
	public void setText(String n) {
		// The Text is first placed at -0.75*camW and then moved right by half its width. Its left
		// edge, not its centre, therefore lands at that offset. Each call attaches another Text.
		float position = (-sceneRef.activity.camW*0.75f);
		
		Text nameButton = new Text(position,0, sceneRef.resourcesManager.mFontMenuBack, n, sceneRef.vbom);
		
		position = nameButton.getX() + (nameButton.getWidth() / 2);
		nameButton.setX(position);
		
		this.attachChild(nameButton);
	}
	
}
