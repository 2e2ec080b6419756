/*
 * Runs one round of the board game: a centred board, a HUD with the score and a pause button, and
 * a bottom bar that counts moves or time. The base constructor first calls createScene, which
 * builds the board, HUD and pause pop-up; the GameScene constructor then sets the mode, resets the
 * stored score and lays out the top and bottom sections around the board's position. The score
 * lives in MSharedPreferences and is mirrored in scoreText. Pause, resume and restart remove the
 * pause button's touch area, and a DelayModifier sized to the board's animation restores it and
 * updates isPaused.
 */
package com.belletix.scene;

import android.util.Log;

import com.belletix.enums.TypeOfGame;
import com.belletix.functions.IFunction;
import com.belletix.functions.UIUtils;
import com.belletix.manager.SceneManager;
import com.belletix.objects.BoardGame;
import com.belletix.objects.MovementsProgress;
import com.belletix.objects.PausePopUpSprite;
import com.belletix.objects.TimeProgress;
import com.belletix.squares.MSharedPreferences;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.color.Color;
import org.andengine.util.modifier.IModifier;

public class GameScene extends BaseScene
{
    /**
     * Move budget given to MovementsProgress in movement mode.
     */
    private static final int maxMoves = 15;
    /**
     * Time budget given to TimeProgress in every other mode.
     */
    private static final float maxTime = 60;

    String logTag = "DEBUG: ";

    Sprite pauseButton;
    boolean mPaused = false;
    /**
     * Starts true and becomes false only when a delay modifier finishes after the intro animation,
     * a resume or a restart.
     */
    public boolean isPaused = true;
    public PausePopUpSprite pausePopUp;

    public TypeOfGame type;

    // <TOP COMPONENTS>
    public HUD gameHUD;
    private Text scoreText;
    MSharedPreferences prefs;
    // </TOP COMPONENTS>

    // <CENTER COMPONENTS>
    public int N;
    BoardGame board;
    // </CENTER COMPONENTS>

    // <BOTTOM COMPONENTS>
    TimeProgress timeProgress;
    MovementsProgress moveProgess;
    // </BOTTOM COMPONENTS>

    // <METHODS>
    public void setCurrentScore (int newScore) {
        prefs.setCurrentScoreState(newScore);
    }

    public int getCurrentScore() {
        return prefs.getCurrentScoreState();
    }

    /**
     * Calls function once, after duration seconds, from the finish listener of a DelayModifier
     * registered on the scene itself.
     */
    public void delayMod (float duration, final IFunction function) {
        IEntityModifier.IEntityModifierListener delayListener = new IEntityModifier.IEntityModifierListener() {
            @Override
            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) { }

            @Override
            public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem)
            {
                function.execute();
            }
        };
        final DelayModifier delayModifier = new DelayModifier(duration, delayListener);
        registerEntityModifier(delayModifier);
    }

    /**
     * Waits 1 s, then shrinks the score, the pause button and, in movement mode, the move bar to
     * zero over 0.2 s. clearBoard returns the length of the board's own animation, and the scene
     * change is scheduled 0.4 s after it; for a delay of 1.5 the board is detached and the finish
     * scene loaded at 1.9 s.
     */
    public void endGame () {
        DelayModifier wait1 = new DelayModifier(1.0f);
        ScaleModifier scaleTo0 = new ScaleModifier(0.2f, 1, 0);
        float delay = board.clearBoard();
        SequenceEntityModifier sequence = new SequenceEntityModifier(wait1, scaleTo0);

        // Each entity gets its own copy because a modifier keeps its own elapsed time.
        scoreText.registerEntityModifier(sequence.deepCopy());
        pauseButton.registerEntityModifier(sequence.deepCopy());

        if (type == TypeOfGame.MovementMode) {
            moveProgess.registerEntityModifier(sequence.deepCopy());
        }

        delayMod(0.4f + delay, new IFunction() {
            @Override
            public void execute() {
                detachChild(board);
                // The final score is read from preferences at the moment the delay ends.
                SceneManager.getInstance().loadFinishGameScene(engine, getCurrentScore(), type);
            }
        });
    }

    /**
     * Needs the board from createScene. The score is centred on x and placed midway between the
     * camera top and the board's top edge. The pause button sits at pX/4, so with camW 720 it is
     * at x 90.
     */
    private void createTopSection() {
        int pX = activity.camW / 2;
        float pY = activity.camH;

        float boardEnd = board.getY() + (board.getHeight() / 2);
        pY = UIUtils.mediumPoint(pY, boardEnd);

        // The initial string sets the text's character capacity to 11, which limits how long the
        // score can grow.
        scoreText = new Text(pX, pY, resourcesManager.mFont, "0123456789+", vbom);
        scoreText.setTextOptions(new TextOptions(HorizontalAlign.CENTER));
        scoreText.setText(""+getCurrentScore());

        float size = activity.converToDp(50);

        // Every touch on the button is consumed; only a press-down toggles pause.
        pauseButton = new Sprite(pX/4, pY, resourcesManager.pauseRegion, vbom) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent != null) {
                    if (pSceneTouchEvent.isActionDown()) {
                        onPauseButtonPressed();
                    }
                }
                return true;
            }
        };

        pauseButton.setSize(size, size);
        // onPauseButtonPressed and restartGame remove this area during transitions, and their
        // delay listeners register it again.
        registerTouchArea(pauseButton);

        gameHUD.attachChild(pauseButton);
        gameHUD.attachChild(scoreText);
    }

    /**
     * Places the progress bar midway between the board's bottom edge and the ad view's height.
     * Movement mode gets a 15-move bar, and every other mode gets a 60-unit time bar.
     */
    private void createBottomSection() {
        Log.i(logTag, "type: " + type);

        int pX = activity.camW / 2;
        // An Android view reports height 0 before layout; the bar then sits midway between the
        // board bottom and y 0.
        float advicesSizeH = activity.getAdView().getHeight();
        float boardEnd = board.getY() - (board.getHeight() / 2);
        float pY = UIUtils.mediumPoint(boardEnd, advicesSizeH);
        Log.i(logTag, "board.getHeight: + " + board.getHeight());

        if (type == TypeOfGame.MovementMode) {
            moveProgess = new MovementsProgress(this, maxMoves);
            moveProgess.setPosition(pX, pY);
            gameHUD.attachChild(moveProgess);
        } else {
            timeProgress = new TimeProgress(this, maxTime);
            timeProgress.setPosition(pX, pY);
            gameHUD.attachChild(timeProgress);
        }

    }
    // </METHODS>

    public GameScene (TypeOfGame t) {
        super();
        type = t;
        prefs = new MSharedPreferences(activity);
        setCurrentScore(0);
        createTopSection();
        createBottomSection();
    }

    @Override
    public void createScene()
    {
        // The board size comes from the activity and is passed to BoardGame; animationBoard
        // returns the intro's duration, which decides when isPaused clears.
        N = activity.N;
        createBackground();
        createHUD();
        board = new BoardGame(N, this);
        board.setPosition(activity.camW /2, activity.camH /2);

        attachChild(board);
        float delay = board.animationBoard();

        IEntityModifier.IEntityModifierListener animationDelayListener = new IEntityModifier.IEntityModifierListener() {
            @Override
            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) { }

            @Override
            public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                isPaused = false;
            }
        };
        final DelayModifier delayMod = new DelayModifier(delay, animationDelayListener);
        registerEntityModifier(delayMod);

        pausePopUp = new PausePopUpSprite(this);
        pausePopUp.setPosition(board);
        attachChild(pausePopUp);

        // A touch that starts on an area keeps going to that area for the rest of the gesture.
        setTouchAreaBindingOnActionDownEnabled(true);
    }


    @Override
    public void onBackKeyPressed()
    {
        // The back key arrives on the Android UI thread; the scene switch is queued to run on the
        // engine's update thread.
        activity.runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
                final SceneManager sceneManager = SceneManager.getInstance();
                sceneManager.loadMenuScene(engine);
            }
        });
    }
    
    @Override
    public SceneManager.SceneType getSceneType()
    {
        return SceneManager.SceneType.SCENE_GAME;
    }
    
    /**
     * Removes the HUD from the camera and recentres it. The board is disposed and detached only
     * while its clearBoard flag is false.
     */
    @Override
    public void disposeScene()
    {
        unregisterTouchArea(pauseButton);

        camera.setHUD(null);
        camera.setCenter(activity.camW/2, activity.camH/2);

        if (board != null) {
            if (!board.clearBoard) {
                board.disposeBoard();
                detachChild(board);
            }
        }
        disposeBottom();

    }

    /**
     * Logs free memory before and after asking the runtime to collect garbage; gc is only a
     * request.
     */
    public void passGarbageCollector(){
        Runtime garbage = Runtime.getRuntime();

        System.out.println( "Memoria libre antes de limpieza: " + garbage.freeMemory() );
        garbage.gc(); // Garbage Collection
        System.out.println( "Memoria libre tras la limpieza: " + garbage.freeMemory() );
    }

    private void disposeBottom() {
        if (type == TypeOfGame.MovementMode) {

        } else {

        }
    }

    private void createBackground() {
        setBackground(new Background(Color.WHITE));
    }

    private void createHUD() {
        gameHUD = new HUD();
        camera.setHUD(gameHUD);
    }

    /**
     * The button's touch area is removed first, so further taps do nothing until the board
     * animation's delay ends. Resuming hides the pop-up and clears isPaused only after
     * enableBoard's animation. Pausing sets isPaused at once and restores the button after
     * disableBoard's animation.
     */
    protected void onPauseButtonPressed() {
        unregisterTouchArea(pauseButton);
        float delay;
        IEntityModifier.IEntityModifierListener pauseListener;
        if (isPaused) {
            pausePopUp.removePausePopUp();
            delay = board.enableBoard();
            pauseListener = new IEntityModifier.IEntityModifierListener() {
                @Override
                public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

                }

                @Override
                public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                    isPaused = false;
                    registerTouchArea(pauseButton);
                }
            };
        } else {
            isPaused = true;
            pausePopUp.showPausePopUp();
            delay = board.disableBoard();
            pauseListener = new IEntityModifier.IEntityModifierListener() {
                @Override
                public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

                }

                @Override
                public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                    registerTouchArea(pauseButton);
                }
            };
        }
        DelayModifier delayModifier = new DelayModifier(delay, pauseListener);
        registerEntityModifier(delayModifier);
    }

    /**
     * Stores the new score at once, then flies a "+points" label from off-screen right (camW +
     * 100) to the score's right edge over 0.5 s. In survival mode a quarter of the points, by
     * integer division, is added as time: 10 points give 2 and 3 points give 0.
     */
    public void updateScorePoints (int points) {
        int pX = activity.camW + 100;
        int pY = (int)scoreText.getY();
        int scorePoints = getCurrentScore() + points;
        setCurrentScore(scorePoints);

        if (type == TypeOfGame.SurvivalMode) {
            timeProgress.increaseTime(points/4);
        }

        Text tempPoints = new Text(pX, pY, resourcesManager.mFontTemp,"0123456789+", vbom);
        tempPoints.setTextOptions(new TextOptions(HorizontalAlign.CENTER));
        tempPoints.setText("+" + points);
        attachChild(tempPoints);

        IEntityModifier.IEntityModifierListener moveListener = new IEntityModifier.IEntityModifierListener() {
            @Override
            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
            }

            @Override
            public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                // The label is hidden but stays attached to the scene.
                pItem.unregisterEntityModifier((IEntityModifier)pModifier);
                pModifier.reset();
                pItem.setVisible(false);
                // The shown score lags the stored one until the label arrives.
                scoreText.setText("" + getCurrentScore());

                // Shake moves 40 left in 0.2s, then to 15 right in 0.22s, then back in 0.1s, 0.52s
                // in all, around the score's resting x, so a shake that is still running shifts no
                // later one.
                float x = activity.camW / 2;
                MoveXModifier leftMove = new MoveXModifier(0.2f, x, x - 40);
                MoveXModifier rightMove = new MoveXModifier(0.22f, x - 40, x + 15);
                MoveXModifier leftMoveEnd = new MoveXModifier(0.1f, x + 15, x);
                SequenceEntityModifier sequence = new SequenceEntityModifier(leftMove, rightMove, leftMoveEnd);

                scoreText.registerEntityModifier(sequence);
                // One move is used per call, after the label's flight ends.
                if (type == TypeOfGame.MovementMode)
                    moveProgess.decreaseMove();
            }
        };

        // The target x is taken from the score's position and width when the flight starts.
        MoveXModifier moveTempPoints = new MoveXModifier(0.5f, tempPoints.getX(), scoreText.getX() + scoreText.getWidth(), moveListener);
        tempPoints.registerEntityModifier(moveTempPoints);

    }

    /**
     * Clears the stored score and the shown score together.
     */
    public void resetScore () {
        setCurrentScore(0);        
        scoreText.setText("0");
    }

    /**
     * Rebuilds the board, hides the pop-up, replays the intro animation and resets the score and
     * progress bar. isPaused is cleared and the pause button restored only when the intro delay
     * ends.
     */
    public void restartGame () {
        unregisterTouchArea(pauseButton);
        board.disposeBoard();
        board.loadBoard();
        pausePopUp.removePausePopUp();
        float delay = board.animationBoard();
        resetScore();
        if (type == TypeOfGame.MovementMode)
            moveProgess.restart();
        else {
            timeProgress.restart();
        }

        IEntityModifier.IEntityModifierListener pauseListener = new IEntityModifier.IEntityModifierListener() {
            @Override
            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

            }

            @Override
            public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                isPaused = false;
                registerTouchArea(pauseButton);
            }
        };
        DelayModifier delayModifier = new DelayModifier(delay, pauseListener);
        registerEntityModifier(delayModifier);

    }
}
