/*
 * Builds the About screen of the main menu scene. It shows a title and a back control across the
 * top, an information text, and three buttons stacked below: one opens a mail chooser, one opens a
 * share chooser and one shows a rate dialog. The header pieces are attached straight to the scene
 * rather than to this entity, so setPosition, moveMenuLeft and moveMenuRight shift them by one
 * camera width alongside this entity to keep the page together. Button presses run their work
 * through runOnUiThread. The back action slides this page and the main menu right and gives the
 * scene's touch listener back to the main menu.
 */
package com.belletix.objects.Menu;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.belletix.functions.AppRater;
import com.belletix.manager.ResourcesManager;
import com.belletix.objects.ButtonSpriteText;
import com.belletix.scene.MainMenuScene;
import com.belletix.squares.GameActivity;
import com.belletix.squares.R;

import org.andengine.engine.Engine;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.AutoWrap;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.color.Color;

public class AboutMenuSquare extends Entity implements IOnSceneTouchListener
{
	String debugPrefix = "DEBUG: ";
	Text titleText;
	Sprite backSprite;
	Text	 backText;
	
	public MainMenuScene sceneRef;
	public GameActivity activity;
	public ResourcesManager resourcesManager;
	public VertexBufferObjectManager vbom;
	public Engine engine;
	
	Rectangle navigationBarView;
	Rectangle rectangleView;
	
	// ================================================== 
	// Constructor 
	// ================================================== 
	public AboutMenuSquare(MainMenuScene scene)
	{
		super(0,0);
		sceneRef = scene;
		activity = scene.activity;
		resourcesManager = scene.resourcesManager;
		vbom = scene.vbom;
		engine = scene.engine;
		
		// The header must be built first because setPosition and the move methods read titleText,
		// backSprite and backText.
		createTopSection(sceneRef.activity.getString(R.string.MainMenu_AboutUsMenuName),resourcesManager.textures[3]);
		
		// This bar is never attached. It only reserves a height of 2.5 squares, which createScene
		// reads, so it must exist before createScene runs.
		float navBarH = 2.5f*activity.squareSize;
		navigationBarView = new Rectangle(0,0, activity.camW,  navBarH, vbom);
		// Positions are centre-based with y growing upward, so this places the bar flush with the
		// top edge of the camera.
		navigationBarView.setPosition(activity.camW/2, activity.camH-navBarH/2);
		navigationBarView.setZIndex(0);
		
		createScene();
		sceneRef.attachChild(this);
		sceneRef.registerTouchArea(this);
	}
	
	private void createSceneTopSpace(Entity container)
	{
		//Create the top entity
		float availableSpace = rectangleView.getHeight();
		// The container spans -H/2 to H/2, where H is availableSpace. The top third runs from H/6
		// to H/2, so its centre is H/3. For example, H=900 gives y=300, and the 300-tall band
		// covers 150 to 450.
		Entity topSpace = new Entity(0,availableSpace/6+availableSpace/6);
		Rectangle recTopSpace = new Rectangle(0,0, rectangleView.getWidth(), availableSpace/3,vbom);
		recTopSpace.setPosition(0,0);
		recTopSpace.setColor(Color.TRANSPARENT);
		topSpace.attachChild(recTopSpace);
		
		// The wrap width is the camera width less a 10-pixel margin on each side.
		float AUTOWRAP_WIDTH = activity.camW - 10 - 10;
		float pX = 0;
		float pY = 0;
		String infoString = sceneRef.activity.getString(R.string.About_Info);
		Text infoText = new Text(pX, pY, resourcesManager.mFontMenuInfo, infoString, vbom);
		infoText.setTextOptions(new TextOptions(AutoWrap.WORDS, AUTOWRAP_WIDTH, HorizontalAlign.CENTER));
		// The string is set again after setTextOptions so that the word wrap and centring just
		// chosen are applied to it.
		infoText.setText(infoString);
		topSpace.attachChild(infoText);
		
		container.attachChild(topSpace);
	}
	
	private void createSceneBottomSpace(Entity container)
	{
		//Create the bottom entity
		float availableSpace = rectangleView.getHeight();
		// The bottom two thirds run from -H/2 to H/6, so their centre is H/6-2H/6 = -H/6. For
		// example, H=900 gives -150, and the 600-tall band covers -450 to 150.
		Entity bottomSpace = new Entity(0,availableSpace/6-2*availableSpace/6);
		float pX = 0;
		float pY = 0;
		Rectangle recBottomSpace = new Rectangle(0,0, rectangleView.getWidth(), 2*availableSpace/3,vbom);
		recBottomSpace.setPosition(pX,pY);
		recBottomSpace.setColor(Color.TRANSPARENT);
		bottomSpace.attachChild(recBottomSpace);
		
		ButtonSpriteText buttonContact = new ButtonSpriteText(sceneRef, resourcesManager.aboutContactRegion,
				resourcesManager.mFontMenuBack, sceneRef.activity.getString(R.string.About_MailUs), vbom) {
			@Override
			public void buttonPressed() {
				// Intents and dialogs are Android UI work, so the press is handed to the
				// activity's UI thread instead of running where the engine reports it.
				AboutMenuSquare.this.activity.runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						createIntentMail();
					}
				});
			}
		};
		// The three buttons share one column a third of the width left of centre, at +h/3, 0 and
		// -h/3 of the bottom band. A 600-tall band gives y values of 200, 0 and -200.
		pX = -recBottomSpace.getWidth()/3;
		pY = recBottomSpace.getHeight()/3;
		buttonContact.setPosition(pX, pY);
		bottomSpace.attachChild(buttonContact);
		
		ButtonSpriteText buttonShare = new ButtonSpriteText(sceneRef, resourcesManager.aboutShareRegion,
				resourcesManager.mFontMenuBack, sceneRef.activity.getString(R.string.About_ShareTheApp), vbom) {
			@Override
			public void buttonPressed() {
				AboutMenuSquare.this.activity.runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						createIntentShare();
					}
				});
			}
		};
		pX = -recBottomSpace.getWidth()/3;
		pY = 0;
		buttonShare.setPosition(pX, pY);
		bottomSpace.attachChild(buttonShare);
		
		ButtonSpriteText buttonRate = new ButtonSpriteText(sceneRef, resourcesManager.aboutRateRegion,
				resourcesManager.mFontMenuBack, sceneRef.activity.getString(R.string.About_RateTheApp), vbom) {
			@Override
			public void buttonPressed() {
				AboutMenuSquare.this.activity.runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						AppRater.showRateDialog(AboutMenuSquare.this.activity);
					}
				});
			}
		};
		pX = -recBottomSpace.getWidth()/3;
		pY = -recBottomSpace.getHeight()/3;
		buttonRate.setPosition(pX, pY);
		bottomSpace.attachChild(buttonRate);
		
		
		container.attachChild(bottomSpace);
	}
	
	private void createScene()
	{
		// The ad's height is reserved at the bottom and the nav bar's height at the top. With
		// camH=1280, nav=200 and ad=100, availableSpace is 980. The centre y is 640-100+50=590, so
		// the area covers 100 to 1080, between the two bands.
		float advicesH = activity.getAdView().getHeight();
		float availableSpace = activity.camH-advicesH-navigationBarView.getHeight();
		Entity container = new Entity(activity.camW/2, activity.camH/2-navigationBarView.getHeight() / 2+advicesH/2);
		// rectangleView must be assigned before the two create calls below, because both read its
		// width and height.
		rectangleView = new Rectangle(0,0, activity.camW, availableSpace, vbom);
		rectangleView.setColor(Color.TRANSPARENT);
		rectangleView.setPosition(0,0);
		container.attachChild(rectangleView);
		
		createSceneTopSpace(container);
		createSceneBottomSpace(container);
		
		attachChild(container);
	}
	// --------------------------------------------------------
	// EVENTS
	// -------------------------------------------------------- 
	private void createIntentMail()
	{
		// ACTION_SENDTO with a bare "mailto:" URI limits the chooser to apps that handle email.
		Intent i = new Intent(Intent.ACTION_SENDTO);
		i.setData(Uri.parse("mailto:"));
		
		String contact = sceneRef.activity.getString(R.string.About_ContactMail);
		String subject = sceneRef.activity.getString(R.string.About_ContactSubject);
		
		i.putExtra(Intent.EXTRA_EMAIL, new String[]{contact});
		i.putExtra(Intent.EXTRA_SUBJECT, subject);
		
		String deviceInfo = activity.getDevideInfo();
		// The blank lines leave room above a divider for the user's message, and the device
		// details go below the divider.
		String body = "\n\n\n\n\n" + "********************" + "\n" + deviceInfo;
		
		i.putExtra(Intent.EXTRA_TEXT,body);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		try {
			activity.startActivity(Intent.createChooser(i,sceneRef.activity.getString(R.string.About_MailUs)));
		} 
		catch (ActivityNotFoundException e)
		{
			// A failed launch falls back to a short Toast and does not propagate the exception.
			Toast.makeText(activity, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
		}
	}
	private void createIntentShare()
	{
		Intent i = new Intent(Intent.ACTION_SEND);
		i.setType("text/plain");
		
		String subject = sceneRef.activity.getString(R.string.About_SharingSubject);		
		i.putExtra(Intent.EXTRA_SUBJECT, subject);
		
		String body = sceneRef.activity.getString(R.string.About_SharingTheGame);
		// The Android text and URL are joined with no separator, and only a newline follows the
		// text.
		body += sceneRef.activity.getString(R.string.About_SharingTheGame_Android) + "\n";
		body += sceneRef.activity.getString(R.string.About_SharingGameUrl_Android);
		
		String lang = sceneRef.activity.getString(R.string.System_Language);
		// The language code is appended straight onto the Android URL as an "&hl=" parameter. The
		// iPhone text then follows directly, with no newline before it.
		body += "&hl="+lang;
		body += sceneRef.activity.getString(R.string.About_SharingTheGame_iPhone) + "\n";
		body += sceneRef.activity.getString(R.string.About_SharingGameUrl_iPhone);
		
		i.putExtra(Intent.EXTRA_TEXT,body);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		try 
		{
			activity.startActivity(Intent.createChooser(i,sceneRef.activity.getString(R.string.About_ShareTheApp)));
		} 
		catch (ActivityNotFoundException e)
		{
			Toast.makeText(activity, "There are no valid clients installed.", Toast.LENGTH_SHORT).show();
		}
	}
	// --------------------------------------------------------
	// BUTTON ACTIONS
	// -------------------------------------------------------- 
	protected void buttonRatePressed()
	{
	}
	protected void buttonSharePressed()
	{
	}
	protected void buttonContactPressed()
	{
	}
	
	// --------------------------------------------------------
	// TOP SECTION  
	// -------------------------------------------------------- 
	private void createTopSection(final String titleString,
								  final ITextureRegion textureBackSprite)
	{
		//Container
		Entity container = new Entity(activity.camW/2, activity.camH*0.95f);

		//TITLE. Text
		titleText = new Text (	0, //pX,
				0, //pY,
				resourcesManager.mFontMenu,
				titleString,
				vbom);
		titleText.setTextOptions(new TextOptions(HorizontalAlign.CENTER));
		titleText.setScale(0.5f);
		
		//BACK. Sprite
		//Positions are relative to the container, which is centred horizontally
		float x = -activity.camW*0.4f;
		// The back arrow sits 40% of the camera width left of the title and 10% of the camera
		// height below it.
		float y = -activity.camH*0.1f;
		backSprite = new Sprite(x,
								y,
								textureBackSprite,
								vbom)
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
										 final float pTouchAreaLocalX,
										 final float pTouchAreaLocalY)
			{
				// Only the down action triggers backAction. Returning true consumes every touch on
				// the arrow, including move and up events.
				if (pSceneTouchEvent.isActionDown())
				{
					backAction();
				}
				return true;
			}
		};
		
		//BACK. Text
		String backString = sceneRef.activity.getString(R.string.MainMenu_MainMenuName);
		// The label starts 0.8 of the sprite's width to the right of the sprite's centre.
		x+= backSprite.getWidth()* 0.8f;
		backText = new Text ( x,//pX,
							  y,//pY,
				resourcesManager.mFontMenuBack,
				backString,
				vbom)
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
										 final float pTouchAreaLocalX,
										 final float pTouchAreaLocalY)
			{
				if (pSceneTouchEvent.isActionDown())
				{
					backAction();
				}
				return true;
			}
		};
		// Text is centre-anchored, so shifting it by half its width puts its left edge at x.
		backText.setX(backText.getX()+ backText.getWidth()/2); //Set text align left
		backText.setText(backString);
		
		//Add touch events to sceneRef
		sceneRef.registerTouchArea(backSprite);
		sceneRef.registerTouchArea(backText);
		
		//Add TOP SECTION and BACK to the Container
		container.attachChild(titleText);
		container.attachChild(backSprite);
		container.attachChild(backText);
		
		//Attach the container to sceneRef
		sceneRef.attachChild(container);
	}
	public void backAction()
	{
		// This page and the main menu both slide one camera width right over one second. The main
		// menu is then joined and takes over scene touches.
		moveMenuRight();
		
		sceneRef.mainMenu.moveMenuRight();
		sceneRef.mainMenu.joinMenu(1f);
		sceneRef.setOnSceneTouchListener(sceneRef.mainMenu);
	}
	// GETTERS / SETTERS
	@Override
	public void setPosition(float pX,float pY)
	{
		float aux = activity.camW;
		// The header pieces belong to a separate container, so they are moved by hand. Each call
		// adds another camW to their current X whatever pX is, which parks them one screen to the
		// right along with the page.
		super.setPosition(pX,pY);
		titleText.setX(titleText.getX()+aux);
		backSprite.setX(backSprite.getX()+aux);
		backText.setX(backText.getX()+aux);
	}
	
	// MENU MOVEMENTS
	public MoveXModifier moveLeft ( )
	{
		float aux = activity.camW;
		// The start is read from getX() at call time, so a call made mid-slide animates from the
		// current spot to one camera width past it.
		MoveXModifier move = new MoveXModifier(1, getX(), getX()-aux);
		return move;
		
	}
	public MoveXModifier moveRight ( )
	{
		float aux = activity.camW;
		MoveXModifier move = new MoveXModifier(1, getX(), getX()+aux);
		return move;
	}
	
	public void moveMenuLeft()
	{
		float aux = activity.camW;
		// Init
		
		MoveXModifier moveTitle = new MoveXModifier(1, titleText.getX(), titleText.getX()-aux);
		MoveXModifier moveBackSprite = new MoveXModifier(1, backSprite.getX(), backSprite.getX()-aux);
		MoveXModifier moveBackText = new MoveXModifier(1, backText.getX(), backText.getX()-aux);
		
		registerEntityModifier(moveLeft());
		titleText.registerEntityModifier(moveTitle);
		backSprite.registerEntityModifier(moveBackSprite);
		backText.registerEntityModifier(moveBackText);
	}
	public void moveMenuRight()
	{
		float aux = activity.camW;
		// Init
		
		MoveXModifier moveTitle = new MoveXModifier(1, titleText.getX(), titleText.getX()+aux);
		MoveXModifier moveBackSprite = new MoveXModifier(1, backSprite.getX(), backSprite.getX()+aux);
		MoveXModifier moveBackText = new MoveXModifier(1, backText.getX(), backText.getX()+aux);
		
		registerEntityModifier(moveRight());
		titleText.registerEntityModifier(moveTitle);
		backSprite.registerEntityModifier(moveBackSprite);
		backText.registerEntityModifier(moveBackText);
	}
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// Scene-level touches are left unhandled here. The back controls work through their own
		// registered touch areas.
		return false;
	}
	
	
	
}
