/*
 * Builds the play menu: a MenuSquare given four localized labels, whose red, blue, green and
 * yellow actions load a timed, moves or survival game scene, or the tutorial scene. A header made
 * of a title and a back arrow with its label is attached straight to the shared MainMenuScene
 * rather than to this square. Because of that, setPosition and both slide methods move each header
 * item by hand, by one camera width, so it stays in step with the square. Going back disjoins this
 * menu, waits, slides both menus right and makes the main menu the scene's touch listener again.
 */
package com.belletix.objects.Menu;

import com.belletix.enums.TypeOfGame;
import com.belletix.functions.IFunction;
import com.belletix.manager.SceneManager;
import com.belletix.scene.MainMenuScene;
import com.belletix.squares.R;

import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.align.HorizontalAlign;

public class PlayMenuSquare extends MenuSquare {

    Text titleText;
    Sprite backSprite;
    Text backText;

    public PlayMenuSquare(MainMenuScene scene) {
        super(scene,
                scene.activity.getString(R.string.PlayNavigation_Timed),
                scene.activity.getString(R.string.PlayNavigation_Moves),
                scene.activity.getString(R.string.PlayNavigation_Survival),
                scene.activity.getString(R.string.PlayNavigation_ToDo));

        //Creacion de la scena

        titleText = new Text(activity.camW/2, activity.camH*0.95f, resourcesManager.mFontMenu, scene.activity.getString(R.string.MainMenu_PlayMenuName), vbom);
        titleText.setTextOptions(new TextOptions(HorizontalAlign.CENTER));
        titleText.setScale(0.5f);

        // The back control sits at 10% of camera width and 85% of camera height; with camW 720 the
        // arrow's x is 72.
        float x = activity.camW*0.1f;
        float y = activity.camH*0.85f;
        backSprite = new Sprite(x, y, resourcesManager.textures[1], vbom){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
                // Down touches are ignored while the inherited canRotate flag is false. True is
                // returned either way, so the touch is consumed even when ignored.
                if(pSceneTouchEvent.isActionDown() && canRotate){
                    backAction();
                }
                return true;
            }
        };
        String backString = scene.activity.getString(R.string.MainMenu_MainMenuName);
        // The label starts 80% of the arrow's width to its right: an arrow 50 wide gives 72 + 40 =
        // 112.
        x += backSprite.getWidth()*0.8f;
        backText = new Text(x, y,resourcesManager.mFontMenuBack, backString, vbom){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
                if(pSceneTouchEvent.isActionDown() && canRotate){
                    backAction();
                }
                return true;
            }
        };
        // Shifting by half the text's width puts its left edge, not its centre, at x. A label 200
        // wide gets centre 212, so it spans 112 to 312.
        backText.setX(backText.getX()+ backText.getWidth()/2);
        backText.setText(backString);

        // Without registration on the scene, neither onAreaTouched override would ever be called.
        sceneRef.registerTouchArea(backSprite);
        sceneRef.registerTouchArea(backText);


        sceneRef.attachChild(titleText);
        sceneRef.attachChild(backSprite);
        sceneRef.attachChild(backText);
    }

    /**
     * The slide is not started at once. It is queued with delayMod to run 1.1 seconds after
     * disjoinMenu(1), and then this menu and the main menu both move right by a camera width.
     */
    public void backAction() {
        disjoinMenu(1);
        delayMod(1.1f, new IFunction() {
            @Override
            public void execute() {
                moveMenuRight();
                sceneRef.mainMenu.moveMenuRight();
                sceneRef.mainMenu.joinMenu(1f);
                // From here on the main menu, not this square, receives scene touches.
                sceneRef.setOnSceneTouchListener(sceneRef.mainMenu);
            }
        });
    }

    /**
     * Each colour action asks the SceneManager singleton for its scene and then calls joinMenu(1f)
     * on this square.
     */
    @Override
    public void actionRed() {
        SceneManager.getInstance().loadGameScene(engine, TypeOfGame.TimeMode);
        joinMenu(1f);
    }

    @Override
    public void actionBlue() {
        SceneManager.getInstance().loadGameScene(engine,TypeOfGame.MovementMode);
        joinMenu(1f);
    }

    @Override
    public void actionGreen() {
        SceneManager.getInstance().loadGameScene(engine, TypeOfGame.SurvivalMode);
        joinMenu(1f);
    }

    @Override
    public void actionYellow() {
        SceneManager.getInstance().loadTutorialScene(engine);
        joinMenu(1f);
    }


    /********************************************************************************
     *                              MOVIMIENTOS
     *
     ********************************************************************************/
    //ME OBLIGA A AGARRAR LOS HIJOS UNO POR UNO
    @Override
    public void setPosition(float pX, float pY) {
        //Ubicacion de los hijos con respecto al padre
        float aux = this.activity.camW;

        // The header items are not children of this entity, so moving it does not carry them. Each
        // is pushed right by camW on every call, whatever pX is: with camW 720 the title goes from
        // 360 to 1080, and a second call would push it to 1800.
        super.setPosition(pX, pY);
        //Luego del setear la posicion, se acomodan los hijos
        titleText.setX(titleText.getX()+aux);
        backSprite.setX(backSprite.getX()+aux);
        backText.setX(backText.getX()+aux);


    }

    public void moveMenuLeft(){
        float aux = this.activity.camW;
        // All four modifiers last one second and cover the same camW, so the square and header
        // slide together. For example, the title goes from 1080 back to 360. Start values are read
        // now, so a slide started mid-animation begins from the current positions.
        MoveXModifier moveSquare = new MoveXModifier(1, getX(), getX() - aux);
        MoveXModifier moveTitle = new MoveXModifier(1, titleText.getX(), titleText.getX() - aux);
        MoveXModifier moveBackSprite = new MoveXModifier(1, backSprite.getX(), backSprite.getX() - aux);
        MoveXModifier moveBackText = new MoveXModifier(1, backText.getX(), backText.getX() - aux);

        this.registerEntityModifier(moveSquare);
        //movimientos de hijos
        titleText.registerEntityModifier(moveTitle);
        backSprite.registerEntityModifier(moveBackSprite);
        backText.registerEntityModifier(moveBackText);
    }

    public void moveMenuRight(){
        float aux = this.activity.camW;

        // This mirrors moveMenuLeft, sliding every piece right by one camera width over one
        // second.
        MoveXModifier moveSquare = new MoveXModifier(1, getX(), getX() + aux);
        MoveXModifier moveTitle = new MoveXModifier(1, titleText.getX(), titleText.getX() + aux);
        MoveXModifier moveBackSprite = new MoveXModifier(1, backSprite.getX(), backSprite.getX() + aux);
        MoveXModifier moveBackText = new MoveXModifier(1, backText.getX(), backText.getX() + aux);

        this.registerEntityModifier(moveSquare);
        //movimientos de hijos
        titleText.registerEntityModifier(moveTitle);
        backSprite.registerEntityModifier(moveBackSprite);
        backText.registerEntityModifier(moveBackText);
    }
}
