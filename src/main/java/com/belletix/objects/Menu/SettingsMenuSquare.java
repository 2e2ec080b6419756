/*
 * Builds the settings panel, an entity that attaches itself to the MainMenuScene. It holds sound
 * and vibration switches, stored through MSharedPreferences, and a button that loads the tutorial
 * scene. Its header (title, back arrow and label) lives in a separate container attached to the
 * scene, so setPosition and the slide methods move those items by hand alongside this entity. The
 * back action slides the panel and the main menu right at once and returns scene touches to the
 * main menu. This entity's own scene-touch handler only logs down events.
 */
package com.belletix.objects.Menu;

import android.content.Context;
import android.os.Vibrator;

import com.belletix.manager.ResourcesManager;
import com.belletix.manager.SceneManager;
import com.belletix.objects.ButtonSpriteSwitch;
import com.belletix.objects.ButtonSpriteText;
import com.belletix.scene.MainMenuScene;
import com.belletix.squares.GameActivity;
import com.belletix.squares.MSharedPreferences;
import com.belletix.squares.R;

import org.andengine.engine.Engine;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.align.HorizontalAlign;

public class SettingsMenuSquare extends Entity implements IOnSceneTouchListener{
    String debugPrefix = "DEBUG: ";
    Sprite backSprite;
    Text backText;
    Text titleText;
    public MainMenuScene sceneRef;
    public GameActivity activity;
    public ResourcesManager resourcesManager;
    public VertexBufferObjectManager vbom;
    public Engine engine;
    ButtonSpriteSwitch buttonSwitch;


    public SettingsMenuSquare(MainMenuScene scene){
        // The entity starts at the origin, so the children added in createScene are placed at
        // plain fractions of the camera size.
        super(0,0);
        sceneRef = scene;
        activity = scene.activity;
        resourcesManager = scene.resourcesManager;
        vbom = scene.vbom;
        engine = scene.engine;
        // The fields above must be copied from the scene before this call, because
        // createTopSection and createScene both read activity, resourcesManager and vbom.
        createTopSection(sceneRef.activity.getString(R.string.MainMenu_SettingsMenuName), resourcesManager.textures[0]);

        //Inicializacion de la scena
        createScene();
        // The panel adds itself to the scene; callers do not attach it.
        sceneRef.attachChild(this);

    }

    private void createScene() {
        // Both switches share one column at 80% of width, at 70% and 60% of height.
        float pX = activity.camW*0.8f;
        float pY = activity.camH*0.7f;
        //sonido
        final MSharedPreferences shared = new MSharedPreferences(activity);
        // Each switch opens showing the stored preference.
        boolean state = shared.getSoundState();
        ButtonSpriteSwitch buttonSound = new ButtonSpriteSwitch(sceneRef, state){
            @Override
            public void actionDisabled() {
                shared.setSoundState(false);
            }

            @Override
            public void actionEnabled() {
                // Turning sound on also plays mSquareSelectedSound once.
                shared.setSoundState(true);
                SettingsMenuSquare.this.resourcesManager.mSquareSelectedSound.play();
            }
        };
        buttonSound.setPosition(pX, pY);
        attachChild(buttonSound);
        buttonSound.setText(activity.getString(R.string.Settings_SoundLabel));

        //vibration
        pY = activity.camH*0.6f;
        state = shared.getVibrateState();
        ButtonSpriteSwitch buttonVibration = new ButtonSpriteSwitch(sceneRef, state){
            @Override
            public void actionDisabled() {
                shared.setVibrateState(false);
            }

            @Override
            public void actionEnabled() {
                shared.setVibrateState(true);
                // Turning vibration on runs the device vibrator for 200 ms after saving the
                // setting.
                Vibrator v = (Vibrator) SettingsMenuSquare.this.activity.getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(200);
            }
        };
        buttonVibration.setPosition(pX, pY);
        attachChild(buttonVibration);
        buttonVibration.setText(activity.getString(R.string.Settings_VibrationLabel));

        //Tutorial
        float init = 0.17f, dif=0.135f;
        ButtonSpriteText buttonTutorial = new ButtonSpriteText(sceneRef, resourcesManager.settingTutorialRegion, resourcesManager.mFontMenuBack,
                sceneRef.activity.getString(R.string.Settings_TutorialLabel), vbom){
            @Override
            public void buttonPressed() {
                SceneManager.getInstance().loadTutorialScene(SettingsMenuSquare.this.engine);
            }
        };
        pX = activity.camW*0.15f;
        pY = activity.camH*(2*dif+init);
        buttonTutorial.setPosition(pX, pY);
        attachChild(buttonTutorial);


    }

    private void createTopSection(String titleString, ITextureRegion textureBackSprite){
        // The container is centred horizontally at 95% of height, and its children use offsets
        // from that point.
        Entity container = new Entity(activity.camW/2, activity.camH*0.95f);
        titleText = new Text(0,0, resourcesManager.mFontMenu, titleString, vbom);
        titleText.setTextOptions(new TextOptions(HorizontalAlign.CENTER));
        titleText.setScale(0.5f);

        // The offsets -0.4 camW and -0.1 camH put the arrow at 10% width and 85% height of the
        // screen, for example 360 - 288 = 72 when camW is 720.
        float x = -activity.camW*0.4f;
        float y = -activity.camH*0.1f;
        backSprite = new Sprite(x, y, textureBackSprite, vbom){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
                // There is no guard flag here, so any down touch on the arrow or the label goes
                // back at once. True is always returned, so the touch is consumed.
                if(pSceneTouchEvent.isActionDown()){
                    backAction();
                }
                return true;
            }
        };
        String backString = sceneRef.activity.getString(R.string.MainMenu_MainMenuName);
        x += backSprite.getWidth()*0.8f;
        backText = new Text(x, y,resourcesManager.mFontMenuBack, backString, vbom){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
                if(pSceneTouchEvent.isActionDown()){
                    backAction();
                }
                return true;
            }
        };
        // Half-width shift: the label's left edge lands just right of the arrow instead of its
        // centre.
        backText.setX(backText.getX()+ backText.getWidth()/2);
        backText.setText(backString);

        sceneRef.registerTouchArea(backSprite);
        sceneRef.registerTouchArea(backText);


        container.attachChild(titleText);
        container.attachChild(backSprite);
        container.attachChild(backText);
        // Because the container hangs from the scene, not from this entity, modifiers on this
        // entity do not move the header.
        sceneRef.attachChild(container);
    }

    /**
     * Unlike the play menu, nothing is disjoined or delayed. Both menus start sliding right
     * immediately, and the main menu takes back scene touches.
     */
    public void backAction() {
        moveMenuRight();
        sceneRef.mainMenu.moveMenuRight();
        sceneRef.mainMenu.joinMenu(1f);
        sceneRef.setOnSceneTouchListener(sceneRef.mainMenu);
    }

    /********************************************************************************
     *                              MOVIMIENTOS SQUARE
     *
     ********************************************************************************/
    //ME OBLIGA A AGARRAR LOS HIJOS UNO POR UNO
    @Override
    public void setPosition(float pX, float pY) {
        //Ubicacion de los hijos con respecto al padre
        float aux = this.activity.camW;

        // The header items live in container coordinates, and each call adds camW to their x
        // regardless of pX, so repeated calls keep shifting them further right.
        super.setPosition(pX, pY);
        //Luego del setear la posicion, se acomodan los hijos
        titleText.setX(titleText.getX()+aux);
        backSprite.setX(backSprite.getX()+aux);
        backText.setX(backText.getX()+aux);


    }

    /**
     * This only builds a one-second modifier from the current x to camW further left; the caller
     * must register it.
     */
    public MoveXModifier moveLeft(){
        float aux = this.activity.camW;
        MoveXModifier move = new MoveXModifier(1, this.getX(), this.getX() - aux);
        return move;
    }

    public MoveXModifier moveRight(){
        float aux = this.activity.camW;
        MoveXModifier move = new MoveXModifier(1, this.getX(), this.getX() + aux);
        return move;
    }



    /**
     * Header offsets are relative to the container, so shifting them by camW moves them exactly as
     * far as this entity moves. Start positions are read when the modifiers are built.
     */
    public void moveMenuLeft(){
        final float aux = this.activity.camW;
        MoveXModifier moveTitle = new MoveXModifier(1, titleText.getX(), titleText.getX() - aux);
        MoveXModifier moveBackSprite = new MoveXModifier(1, backSprite.getX(), backSprite.getX() - aux);
        MoveXModifier moveBackText = new MoveXModifier(1, backText.getX(), backText.getX() - aux);

        this.registerEntityModifier(moveLeft());
        //movimientos de hijos
        titleText.registerEntityModifier(moveTitle);
        backSprite.registerEntityModifier(moveBackSprite);
        backText.registerEntityModifier(moveBackText);
    }

    public void moveMenuRight(){
        final float aux = this.activity.camW;
        MoveXModifier moveTitle = new MoveXModifier(1, titleText.getX(), titleText.getX() + aux);
        MoveXModifier moveBackSprite = new MoveXModifier(1, backSprite.getX(), backSprite.getX() + aux);
        MoveXModifier moveBackText = new MoveXModifier(1, backText.getX(), backText.getX() + aux);

        this.registerEntityModifier(moveRight());
        //movimientos de hijos
        titleText.registerEntityModifier(moveTitle);
        backSprite.registerEntityModifier(moveBackSprite);
        backText.registerEntityModifier(moveBackText);
    }


    /**
     * False is returned, so the event is not consumed by this listener; a down event only prints a
     * log line. The null check keeps a null event from reaching isActionDown.
     */
    @Override
    public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
        if(pSceneTouchEvent!=null && pSceneTouchEvent.isActionDown()){
            System.out.println("TOCO SETTING");
        }
        return false;
    }
}
