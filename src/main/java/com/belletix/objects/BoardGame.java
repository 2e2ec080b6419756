/*
 * Builds and runs an N×N grid of colored SquareSprite tiles for a corner-matching game, either as
 * a random board inside a GameScene or as a fixed tutorial layout inside a TutorialBaseScene;
 * whichever scene reference is non-null decides most branches. Each tile's touch override routes
 * to onTouched, which collects picks in a sorted list. On the fourth pick, isSquare tests the
 * corners, removeSquaresOfColor removes every same-typed tile in the bounded range, and points are
 * shown and reported; in game mode refillSquareScaleTo1 then fills the emptied cells. The
 * animation methods schedule AndEngine modifiers and return a delay the caller can wait on, and a
 * constructor must load the board before any of them or onTouched runs.
 */
package com.belletix.objects;

import android.content.Context;
import android.os.Vibrator;
import android.util.Log;

import com.belletix.enums.TypeOfSquare;
import com.belletix.functions.IFunction;
import com.belletix.functions.SortedArrayList;
import com.belletix.manager.ResourcesManager;
import com.belletix.scene.GameScene;
import com.belletix.scene.Tutorial.TutorialBaseScene;
import com.belletix.squares.GameActivity;
import com.belletix.squares.MSharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.modifier.IModifier;

/**
 * Tiles are placed at coordinates symmetric about this entity's origin, so moving the board moves
 * the whole grid.
 */
public class BoardGame extends Entity {
	
	String debugTag = "DEBUG: ";
	/**
	 * Row-major grid indexed [i][j], where i advances y and j advances x in the loaders. Refills
	 * replace entries in place, so a cell holds the current sprite for that spot.
	 */
	public SquareSprite[][] board;
	/**
	 * Gray twin of every cell, built only by loadBoard; tutorial boards leave it null, so
	 * disableBoard, enableBoard, clearBoard and disposeBoard need a game board.
	 */
	private SquareSprite[][] grayBoard;
	
	/**
	 * Sprites in creation order, shuffled in place by animationBoard; refills do not update it.
	 */
	List<SquareSprite> listOfSquares;
	/**
	 * Current picks, ordered by insertSorted; isSquare and the scoring read entries by index, so
	 * each entry's corner role comes from that order. It is emptied after every fourth pick.
	 */
	private SortedArrayList<SquareSprite> selectedSprites = new SortedArrayList<SquareSprite>();
	private int N;
	protected GameActivity activity;
	MSharedPreferences shared;
	protected VertexBufferObjectManager vbom;
	protected GameScene sceneRef;
	protected TutorialBaseScene sceneTutorial;
	protected ResourcesManager resourcesManager;
	/**
	 * Stored as fields so the tutorial's one-second timer callback can read the latest scores
	 * after onTouched returns.
	 */
	private int mPoints;
	private int mTotalPoints;
	
	/**
	 * Set by clearBoard and not read anywhere in this class.
	 */
	public boolean clearBoard = false; 
	
	/**
	 * Tutorial board: sceneRef stays null, which sends touch-area and label calls to
	 * sceneTutorial. Only the three listed tutorial types load a board; any other mType leaves
	 * board null.
	 */
	public BoardGame(int n, TutorialBaseScene scene) {
		super(0, 0);
		this.sceneTutorial = scene;
		this.activity = sceneTutorial.activity;
		this.resourcesManager = scene.resourcesManager;
		this.vbom = scene.vbom;
		this.N = n;
		this.shared = new MSharedPreferences(activity);
		switch(sceneTutorial.mType)
		{
			case TutorialBase:
				loadBoardTutorialBase();
				break;
			case TutorialSquare:
				loadBoardTutorialSquare();
				break;
			case TutorialRectangle:
				loadBoardTutorialRectangle();
				break;
		}
		
	}
	
	/**
	 * Game board: sceneTutorial stays null, and loadBoard builds a random board plus its gray
	 * twins, all at scale 0 until animationBoard pops them in.
	 */
	public BoardGame(int n, GameScene scene) {
		super(0, 0);
		this.sceneRef = scene;
		this.activity = scene.activity;
		this.resourcesManager = scene.resourcesManager;
		this.vbom = scene.vbom;
		this.N = n;
		this.shared = new MSharedPreferences(activity);
		loadBoard();
	}
	



	/**
	 * Draws a type in 0..values().length-2 inclusive, so the last TypeOfSquare ordinal is never
	 * picked; a new Random is created per call.
	 */
	private int randomColor() {
	
		int min = 0, max = TypeOfSquare.values().length - 2;
		Random r = new Random();
		int res = r.nextInt(max - min + 1) + min;
		return res;
	}


	/**
	 * N cell pitches minus one trailing gap: with N 6, squareSize 100 and squareRealSize 90, this
	 * gives 600 - 10 = 590.
	 */
	public float getHeight()
	{
		return (N*activity.squareSize - (activity.squareSize - activity.squareRealSize));
	}
	
	public void loadBoard()
	{	
			
		//compute x and y
		int tam = activity.squareRealSize;
		int sep = activity.squareSize - activity.squareRealSize;
		// pos is half a pitch, so x starts at the first cell's center and the grid is symmetric
		// about 0: with N 6 and squareSize 100, x = 50 - 300 = -250, and the columns land at -250,
		// -150 ... 250.
		int pos = (tam + sep) / 2;
		int x = pos - N*activity.squareSize/2;
		// Rows start at the same offset as columns because the board is square.
		int y = x;
		int resetX = x;
		board = new SquareSprite[N][N];
		grayBoard = new SquareSprite[N][N];
		int type;
		
		listOfSquares = new ArrayList<SquareSprite>();
		for (int i = 0; i < N; i++) {
			for (int j = 0; j < N; j++) {
				type = randomColor();
				// The anonymous subclass passes the sprite itself to onTouched, which is how every
				// tile reaches the shared selection logic.
				board[i][j] = new SquareSprite(x, y, resourcesManager.textures, vbom, type, activity) {
					
					@Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {
						return onTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY, this);
					}
					
				};
				board[i][j].setPosBoard(i, j);
				// Tiles start invisible at scale 0; animationBoard later scales them up.
				board[i][j].setScale(0);
				attachChild(board[i][j]);
				listOfSquares.add(board[i][j]);
				
				// Gray twin at the same spot with type 4, also at scale 0 and without a touch
				// override; disableBoard shows it.
				grayBoard[i][j] = new SquareSprite(x, y, resourcesManager.textures, vbom, 4, activity);
				grayBoard[i][j].setPosBoard(i, j);
				grayBoard[i][j].setScale(0);
				attachChild(grayBoard[i][j]);
				x += (tam + sep);
			}
			x = resetX;
			y += tam + sep;
		}
	}

	public float animationBoard()
	{
		// Starts are spread so the last one begins just under 0.8 s after the first: with 36
		// tiles, each waits about 0.022 s longer than the one before.
		float interval = 0.8f / listOfSquares.size();
		float delay = 0.0f;
		
		//SHUFFLE animation
		int N = listOfSquares.size();
		for (int i = 0; i < N; i++) {
			int n = randomNum(0, N-1);
			SquareSprite sI = listOfSquares.get(i);
			SquareSprite sN = listOfSquares.get(n);
			listOfSquares.set(i, sN);
			listOfSquares.set(n, sI);
		}
		
		for (SquareSprite s : listOfSquares) {			
			// After its delay, each tile overshoots to 1.1 over 0.2 s, then settles to 1.0 over
			// 0.08 s.
			ScaleModifier sm = new ScaleModifier(0.2f, 0.0f, 1.1f);
			ScaleModifier sm_end = new ScaleModifier(0.08f, 1.1f, 1.0f);
			DelayModifier dm = new DelayModifier(delay);
			SequenceEntityModifier sequence = new SequenceEntityModifier(dm, sm, sm_end);
			s.registerEntityModifier(sequence);
			delay += interval;
			
			// Touch areas are registered here, not in loadBoard, so no tile can be picked before
			// this call.
			if(sceneRef != null)
				sceneRef.registerTouchArea(s);
			else
				sceneTutorial.registerTouchArea(s);
			
		}
		
		// Returns size × interval, which is 0.8 for any non-empty list; it does not include the
		// 0.28 s animation itself.
		return delay;
	}

	/**
	 * Reads board rather than listOfSquares, so it includes sprites put in by refills.
	 */
	private ArrayList<SquareSprite> resetListOfSquares()
	{
		ArrayList<SquareSprite> list = new ArrayList<SquareSprite>();
		
		for (int i = 0; i < N; i++){
			for (int j = 0; j < N; j++) {
				list.add(board[i][j]);
			}
		}
		
		return list;
	}
	
	/**
	 * Reverse of the pop-in: after the delay, grow to 1.1, then shrink to 0.
	 */
	private SequenceEntityModifier dissappearSquareWithDelay(float delay)
	{
		ScaleModifier sm = new ScaleModifier(0.2f, 1.0f, 1.1f);
		ScaleModifier sm_end = new ScaleModifier(0.08f, 1.1f, 0.0f);
		DelayModifier dm = new DelayModifier(delay);
		SequenceEntityModifier sequence = new SequenceEntityModifier(dm, sm, sm_end);
		return sequence;
	}
	
	/**
	 * Shrinks every current tile in random order, then unregisters and detaches each one through
	 * delayMod. It reads sceneRef, so it needs a game board, and it returns the summed stagger,
	 * 0.8 for a non-empty board.
	 */
	public float clearBoard()
	{
		clearBoard = true;		
		ArrayList<SquareSprite> list = resetListOfSquares();
		float interval = 0.8f / list.size(); 
		float delay = 0.0f;
		// Every removal callback uses this same delay of 1.0 s plus one interval, measured from
		// this call rather than from each tile's own start.
		float courtesy = 1.0f + interval;
		
		int count = list.size();
		for (int i = 0; i < count; i++) {
			int n = randomNum(0, count-1);
			SquareSprite sI = list.get(i);
			SquareSprite sN = list.get(n);
			list.set(i, sN);
			list.set(n, sI);
		}
		
		for(final SquareSprite s : list)
		{	
			s.registerEntityModifier(dissappearSquareWithDelay(delay).deepCopy());
			delay += interval;
			// Each call adds a separate DelayModifier on the board itself; s is final so the
			// callback can capture it.
			delayMod(courtesy, new IFunction() {
		  		    public void execute() {
		  		    	sceneRef.unregisterTouchArea(s);
		  		    	detachChild(s);
		  		    }
		      });
		}
		
		
		//GrayBoard
		for (int i = 0 ; i < N; i++) {
			for (int j = 0; j < N; j++) {
				detachChild(grayBoard[i][j]);
			}
		}
		
		return delay;
	}
	
	/**
	 * Pops in only tiles of type 1, the type getColor gives 'R' and loadBoardTutorialBase gives
	 * the corners, while still registering every tile as a touch area.
	 */
	public float animationBoardRed()
	{
		float interval = 0.8f / listOfSquares.size();
		float delay = 0.0f;
		
		// The sequence is built once with a zero delay and copied for each tile, so all type-1
		// tiles start together; delay only grows the returned total of 0.8.
		ScaleModifier sm = new ScaleModifier(0.2f, 0.0f, 1.1f);
		ScaleModifier sm_end = new ScaleModifier(0.08f, 1.1f, 1.0f);
		DelayModifier dm = new DelayModifier(delay);
		SequenceEntityModifier sequence = new SequenceEntityModifier(dm, sm, sm_end);
				
		for (SquareSprite s : listOfSquares) {
			
			if(s.type == 1)
				s.registerEntityModifier(sequence.deepCopy());
			
			delay += interval;
			if(sceneRef != null)
				sceneRef.registerTouchArea(s);
			else
				sceneTutorial.registerTouchArea(s);
			
		}
		
		return delay;
	}
	
	/**
	 * Hint search: for each column pair j < l and row pair i < k, it tests board[i][j],
	 * board[k][j], board[i][l] and board[k][l] with isSquareWithArray, then pulses the first
	 * match. If nothing matches, nothing happens.
	 */
	public void showSomeRectangleOrSquare()
	{
		boolean thereis = false;
		ArrayList<SquareSprite> possibleSquare = new ArrayList<SquareSprite>();
		for (int j = 0; j < N - 1 && !thereis; j++)
		{
			for (int i = 0; i < N - 1 && !thereis; i++) { //Eje para el rectangulo normal
				
				// This loop has no !thereis guard, but once a match is found the l loop below is
				// skipped, so possibleSquare keeps the match.
				for (int k = i+1; k < N; k++) {
					
					// Get first pair
					SquareSprite first = board[i][j];
					SquareSprite third = board[k][j];
					
					//Verify is both have the same type
					if (first.type == third.type) {
						//Its a possible square
						//Determine the possible length of the new square
						for (int l = j+1; l < N && !thereis; l++) {
							// A fresh list for each candidate keeps a found match from being
							// changed by later iterations.
							possibleSquare = new ArrayList<SquareSprite>();
							
							possibleSquare.add(first);
							possibleSquare.add(third);
							possibleSquare.add(board[i][l]);
							possibleSquare.add(board[k][l]);
							thereis = isSquareWithArray(possibleSquare);
						}
					}
				}
			}
		}
		
		// When thereis is false, possibleSquare may still hold the last failed candidate, so it is
		// used only inside this branch.
		if(thereis)
		{
			SquareSprite s1 = possibleSquare.get(0);
			SquareSprite s2 = possibleSquare.get(1);
			SquareSprite s3 = possibleSquare.get(2);
			SquareSprite s4 = possibleSquare.get(3);
			Log.i(debugTag, "FIRST = ["+s1.posX+","+s1.posY+"]");
			Log.i(debugTag,	"SECOND = ["+s2.posX+","+s2.posY+"]");
			Log.i(debugTag, "THIRD = ["+s3.posX+","+s3.posY+"]");
			Log.i(debugTag, "FOURTH = ["+s4.posX+","+s4.posY+"]");
			
			float timeToOverScale = 0.2F;
			ScaleModifier overScale = new ScaleModifier(timeToOverScale, 1.0f, 1.3f);
			ScaleModifier normalScale = new ScaleModifier(timeToOverScale, 1.3f, 1.0f);
			// Two pulses from 1.0 to 1.3 and back, 0.8 s in all; the second pulse uses deep copies
			// so it does not reuse the first pulse's modifier objects.
			SequenceEntityModifier seq = new SequenceEntityModifier(overScale, normalScale, overScale.deepCopy(), normalScale.deepCopy());
			
			for (SquareSprite s : possibleSquare)
				s.registerEntityModifier(seq.deepCopy());
			
		}
	}
	
	/**
	 * Swaps each colored tile for its gray twin. The colored tile shrinks to 0 over 0.2 s after
	 * its stagger, and the gray one grows to 1 starting 0.4 s after that stagger, leaving a 0.2 s
	 * gap. Starts step by 0.01 s in row-major order.
	 */
	public float disableBoard()
	{
		float timepivot = 0.2f;
		float delay = 0;
		float interval = 0.01f;
		for (int i = 0; i < N; i++) {
			for (int j = 0; j < N; j++) {
				ScaleModifier sm = new ScaleModifier(timepivot, 1, 0);
				ScaleModifier sm2 = new ScaleModifier(timepivot, 0, 1);
				DelayModifier dm = new DelayModifier(delay);
				DelayModifier dm2 = new DelayModifier(timepivot * 2 + delay);
				SequenceEntityModifier sequence = new SequenceEntityModifier(dm, sm);
				SequenceEntityModifier sequence2 = new SequenceEntityModifier(dm2, sm2);
				board[i][j].registerEntityModifier(sequence);
				grayBoard[i][j].registerEntityModifier(sequence2);
				delay += interval;
			}
		}
		// Returns only the stagger, N×N×0.01 (0.36 for N 6), not the end of the last animation,
		// which comes 0.6 s later.
		return delay;
	}
	/**
	 * Reverse of disableBoard with the same timing: gray twins shrink first, then the colored
	 * tiles grow back.
	 */
	public float enableBoard()
	{
		float timepivot = 0.2f;
		float delay = 0;
		float interval = 0.01f;
		for (int i = 0; i < N; i++) {
			for (int j = 0; j < N; j++) {
				ScaleModifier sm = new ScaleModifier(timepivot, 1, 0);
				ScaleModifier sm2 = new ScaleModifier(timepivot, 0, 1);
				DelayModifier dm = new DelayModifier(delay);
				DelayModifier dm2 = new DelayModifier(timepivot * 2 + delay);
				SequenceEntityModifier sequence = new SequenceEntityModifier(dm, sm);
				SequenceEntityModifier sequence2 = new SequenceEntityModifier(dm2, sm2);
				board[i][j].registerEntityModifier(sequence2);
				grayBoard[i][j].registerEntityModifier(sequence);
				delay += interval;
			}
		}
		return delay;
	}

	/**
	 * Builds new sprites with SquareSprite's copy constructor, so onTouched can still place score
	 * labels after the originals are removed and their cells refilled.
	 */
	private List<SquareSprite> copyList(List<SquareSprite> list)
	{
		List<SquareSprite> res = new ArrayList<SquareSprite>();
		
		for (SquareSprite squareSprite : list) {
			res.add(new SquareSprite(squareSprite));
		}
		
		return res;
	}
	
	/**
	 * The tile's position plus the board's offset puts the label in the scene's coordinates, since
	 * the label is attached to the scene rather than to the board.
	 */
	public void labelPointSquare(SquareSprite square, int mPoints) {
		
		float x = square.getX() + this.getX();
		float y = square.getY() + this.getY();
		// The initial string sets the text's capacity to eleven characters, which covers '+' and
		// the digits of any score string up to that length.
		Text labelPoints = new Text(x, y, resourcesManager.mFontLabel, "0123456789+", this.vbom);

		labelPoints.setTextOptions(new TextOptions(HorizontalAlign.CENTER));
		labelPoints.setText("+" + mPoints);
		
		if(sceneRef != null)
			sceneRef.attachChild(labelPoints);
		else
			sceneTutorial.attachChild(labelPoints);
		
		 // When the move ends, the listener removes and resets the modifier and hides the text;
		 // the text itself stays attached to the scene.
		 IEntityModifier.IEntityModifierListener ieml = new IEntityModifier.IEntityModifierListener()
	     {
	            @Override
	            public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1){}
	            @Override
	            public void onModifierFinished(IModifier<IEntity> miEntityModifier, IEntity pText)
	            {            
	            	pText.unregisterEntityModifier((IEntityModifier) miEntityModifier);
	            	miEntityModifier.reset();
	            	pText.setVisible(false);
	              
	            }
	     };
	     
	    
	     // Shifts the label's y by +15 over 0.55 s.
	     MoveYModifier moveLabel = new MoveYModifier(0.55f, labelPoints.getY(), labelPoints.getY() + 15.0f, ieml);
	     labelPoints.registerEntityModifier(moveLabel);
	}
	
	/**
	 * Fades every tile except type 1 to 0.2 alpha over 0.5 s, so the type-1 tiles stand out.
	 */
	public void reduceAlpha()
	{
		final AlphaModifier reduceAlpha = new AlphaModifier(0.5f, 1.0f, 0.2f);
		for (int i = 0 ; i < N; i++) {
			for (int j = 0; j < N; j++) {
				if(board[i][j].type != 1)
					board[i][j].registerEntityModifier(reduceAlpha.deepCopy());
			}
		}
	}
	
	/**
	 * Handles ACTION_DOWN only and always returns true, so every touch on a tile is consumed. A
	 * tap toggles the tile; the fourth pick triggers a check, and the selection is emptied
	 * afterwards whether the check passes or fails.
	 */
	public boolean onTouched(final TouchEvent pSceneTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY, final SquareSprite sp) {
		
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
		{	
			//Play selection sound
			if (shared.getSoundState())
			resourcesManager.mSquareSelectedSound.play();
			
			// If the touched square its not selected
			if (!sp.selected) {
				
				// Activate the object by set it to true
                sp.selected = true;
				
                // Animate the square
                sp.animationSprite();
                
				//Add the square to the selectedSquares collection
				selectedSprites.insertSorted(sp);

				//If we have four squares
				if (selectedSprites.size() == 4) {
				
					//Verify its a square
					if (isSquare()) {
						
						//Play correct selection sound
						if (shared.getSoundState())
						resourcesManager.mCorrectSelectionSound.play();
						
						//Reduce alpha of all squares except the red ones (tutorial only)
						if(sceneTutorial != null)
						{
							reduceAlpha();
							sceneTutorial.reduceMessage();
						}
						//Destroy selected squares and list of destroyed squares
						SquareSprite begin = selectedSprites.get(0);
						SquareSprite end = selectedSprites.get(3);
						List<SquareSprite> destroyedSquares = removeSquaresOfColor(begin.getType(), begin, end);						

						//Determine points
						int points = 1;
						// Each tile is worth the side span when both spans match, otherwise 1. For
						// example, begin (1,1) and end (4,4) give 3 per tile, while begin (1,0)
						// and end (4,5) give 1.
						if ((end.pj - begin.pj) == (end.pi - begin.pi))
							points = end.pi - begin.pi;
						// The total multiplies by every removed tile, including inner ones.
						int totalPoints = destroyedSquares.size() * points;
						
						//Create a copy of the destroyed squares
						List<SquareSprite> newSquaresCopy = copyList(destroyedSquares);
						
						//Generate new square
						if(sceneRef != null)
						{
							int flag = randomNum(0, 1);
							// Overwrites the random draw, so game mode always refills; the
							// tutorial never refills, which leaves its removed cells empty.
							flag = 0;
							if(flag == 0)
								refillSquareScaleTo1(destroyedSquares);							
						}
						//Pop up with the points
						for (SquareSprite o : newSquaresCopy)
							labelPointSquare(o, points);
							
						// The copies are needed only to place the labels, so the list is emptied
						// here.
						newSquaresCopy.clear();
						mTotalPoints = totalPoints;
						mPoints = points;
						// Game mode reports the total at once; the tutorial waits 1 s and shows it
						// through a one-shot timer that unregisters itself.
						if(sceneRef != null)
							sceneRef.updateScorePoints(totalPoints);
						else
							registerUpdateHandler(new TimerHandler(1.0F, new ITimerCallback() { 
								public void onTimePassed(final TimerHandler pTimerHandler) {
									unregisterUpdateHandler(pTimerHandler);
									sceneTutorial.showText(mTotalPoints, mPoints);
								}
							}));
					} else {
						//Play wrong selection sound
						if (shared.getSoundState())
						resourcesManager.mWrongSelectionSound.play();
						
						//Vibrate if enabled
						if(shared.getVibrateState()) 
						((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE))
									.vibrate(200);
						
						//Deselect the selected sprites
						for (SquareSprite o : selectedSprites) {
							o.wrongSelection();
						}
						
						// After a failed pick, the board pulses one valid set of corners as a
						// hint, if any exists.
						showSomeRectangleOrSquare();
						
					}
					// Emptied on both outcomes, so the next tap starts a fresh set of four.
					selectedSprites.clear();
				}
			} else {
				// A second tap on a selected tile deselects it; this can only happen while fewer
				// than four tiles are picked.
				sp.selected = false;
				sp.animationSprite();
				selectedSprites.remove(sp);
			}
		}

		return true;
	}
	
	/**
	 * Returns a uniform integer in min..max inclusive; max must be at least min, because nextInt
	 * rejects a bound of zero or less.
	 */
	private int randomNum(int min, int max)
	{
		Random r = new Random();
		int res = r.nextInt(max - min + 1) + min;
		return res;
	}

	/**
	 * Needs exactly four picks and reads them by sorted index. It passes when entries 0 and 1
	 * share posX, 0 and 2 share posY, 2 and 3 share posX, 1 and 3 share posY, and all four share a
	 * type.
	 */
	private boolean isSquare() {
		
		boolean res = false;
		SquareSprite s1, s2, s3, s4;
		s1 = selectedSprites.get(0);
		s2 = selectedSprites.get(1);
		s3 = selectedSprites.get(2);
		s4 = selectedSprites.get(3);

		if (s1.posX == s2.posX && s1.posY == s3.posY && s3.posX == s4.posX
				&& s2.posY == s4.posY && s1.type == s2.type
				&& s2.type == s3.type && s3.type == s4.type) {
			res = true;
		}

		return res;
	}
	
	/**
	 * Same test as isSquare, applied to a given list of four; used by the hint search.
	 */
	private boolean isSquareWithArray(ArrayList<SquareSprite> list) {
		
		boolean res = false;
		SquareSprite s1, s2, s3, s4;
		s1 = list.get(0);
		s2 = list.get(1);
		s3 = list.get(2);
		s4 = list.get(3);

		if (s1.posX == s2.posX && s1.posY == s3.posY && s3.posX == s4.posX
				&& s2.posY == s4.posY && s1.type == s2.type
				&& s2.type == s3.type && s3.type == s4.type) {
			res = true;
		}

		return res;
	}
	
	/**
	 * Runs func after time seconds by registering a DelayModifier on the board entity, so the
	 * board must stay in the updated scene graph for the callback to fire.
	 */
	public void delayMod(float time, final IFunction func)
    {
		IEntityModifier.IEntityModifierListener ieml = new IEntityModifier.IEntityModifierListener()
        {
               @Override
               public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1){}
               @Override
               public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1)
               {            
                     func.execute();
               }
        };
        DelayModifier dm = new DelayModifier(time, ieml);
        registerEntityModifier(dm);
    }
	
	/**
	 * Collects, in row-major order, every tile of the given type with pi from begin.pi to end.pi
	 * and pj from begin.pj to end.pj, inclusive. If begin exceeds end on either axis nothing
	 * matches, so this relies on the sort putting the low corner first.
	 */
	private List<SquareSprite> removeSquaresOfColor(int type,
			SquareSprite begin, SquareSprite end) {

		List<SquareSprite> res = new ArrayList<SquareSprite>();
		float interval = 0.1F;
		float delay = 0.0f;
		for (int i = 0; i < N; i++) {
			for (int j = 0; j < N; j++) {

				final SquareSprite s = board[i][j];
				if (s.type == type) {
					if (begin.pi <= s.pi && s.pi <= end.pi) {
						if (begin.pj <= s.pj && s.pj <= end.pj) {							
							
							//Add the destroyed square to the list
							res.add(s);
							
							//Remove touch areas 
							if(sceneRef != null)
							{
								// Game mode removes all matched tiles together and detaches each
								// one after 0.2 s.
								sceneRef.unregisterTouchArea(board[i][j]);
								s.removeSquare();
								delayMod(0.2f, new IFunction() {
							  		    public void execute() {
							  		    	detachChild(s);
							  		    }
								 });
							}
							else
							{
								if(sceneTutorial != null)
								{
									// The tutorial staggers removals by 0.1 s and detaches each
									// tile one interval after its start, so five matches detach at
									// 0.1, 0.2 ... 0.5 s.
									sceneTutorial.unregisterTouchArea(board[i][j]);
									s.removeSquare(delay);	
									delayMod(delay + interval, new IFunction() {
								  		    public void execute() {
								  		    	detachChild(s);
								  		    }
									 });
								}
							}
							
							// delay grows in both modes, but only the tutorial branch uses it.
							delay += interval;							
							
						}
					}
				}
			}
		}
		
		
		
		// Board cells still reference the removed sprites; only refillSquareScaleTo1 replaces
		// them.
		return res;
		
	}
	
	private SequenceEntityModifier appearSquareWithDelay(float delay)
	{
		DelayModifier dm = new DelayModifier(delay);
		ScaleModifier sm = new ScaleModifier(0.2f, 0.0f, 1.1f);
		ScaleModifier sm_end = new ScaleModifier(0.08f, 1.1f, 1.0f);
		SequenceEntityModifier sequence = new SequenceEntityModifier(dm, sm, sm_end);
		return sequence;
	}
	
	/**
	 * Fills each emptied cell with a new random tile and pops them in over 0.8 s in an order
	 * shuffled in place within the caller's list.
	 */
	private void refillSquareScaleTo1(List<SquareSprite> newSquares)
	{
		float interval = 0.8f / newSquares.size();
		float delay = 0.0f;
		
		//SHUFFLE animation
		int N = newSquares.size();
		for (int i = 0; i < N; i++) {
			int n = randomNum(0, N-1);
			SquareSprite sI = newSquares.get(i);
			SquareSprite sN = newSquares.get(n);
			newSquares.set(i, sN);
			newSquares.set(n, sI);
		}
		
		for(SquareSprite s : newSquares)
			{
				// Passes the removed tile's posX and posY where loadBoard passes pixel
				// coordinates, and keeps its pi/pj.
				SquareSprite newSquare = new SquareSprite(s.posX, s.posY, resourcesManager.textures, vbom, randomColor(), activity) {
					
					@Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {
						return onTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY, this);
					}
					
				};
				
				newSquare.setPosBoard(s.pi, s.pj);
				
				// Replacing the board entry is what lets removeSquaresOfColor, the hint search and
				// clearBoard see the new tile; listOfSquares and grayBoard are left unchanged.
				board[s.pi][s.pj] = newSquare;
				
				if(sceneRef != null)
					sceneRef.registerTouchArea(newSquare);
				else
					sceneTutorial.registerTouchArea(newSquare);
				
				attachChild(newSquare);
				
				newSquare.setScale(0.0F);
				SequenceEntityModifier sequence = appearSquareWithDelay(delay);
				newSquare.registerEntityModifier(sequence);
				
				delay += interval;
			}
	}
	
	/**
	 * Game-board teardown that reads sceneRef and grayBoard, which tutorial boards lack. Each
	 * sprite's modifiers are cleared and the sprite is detached before it is disposed.
	 */
	public void disposeBoard()
	{
		for (int i = 0; i < N; i++) {
			for (int j = 0; j < N; j++) {
				sceneRef.unregisterTouchArea(board[i][j]);
				board[i][j].clearEntityModifiers();
				detachChild(board[i][j]);
				grayBoard[i][j].clearEntityModifiers();
				detachChild(grayBoard[i][j]);
				board[i][j].dispose();
				grayBoard[i][j].dispose();
			}
		}
	}
	
	/**
	 * Only the four corners are touchable type-1 tiles; every other cell is a plain type-5 sprite
	 * without the touch override, so taps there never reach onTouched. No gray board is built, and
	 * tiles start at scale 0 for animationBoard.
	 */
	public void loadBoardTutorialBase()
	{	
			
		//compute x and y
		int tam = activity.squareRealSize;
		int sep = activity.squareSize - activity.squareRealSize;
		int pos = (tam + sep) / 2;
		int x = pos - N*activity.squareSize/2;
		int y = x;
		int resetX = x;
		board = new SquareSprite[N][N];
		listOfSquares = new ArrayList<SquareSprite>();
		for (int i = 0; i < N; i++) {
			for (int j = 0; j < N; j++) {
				if((i == 0 && j == 0) || (i == 0 && j == N - 1) || (i == N-1 && j == 0) || (i == N-1 && j == N-1))
				{
					final int type = 1;
					board[i][j] = new SquareSprite(x, y, resourcesManager.textures, vbom, type, activity) {
						
						@Override
						public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
								float pTouchAreaLocalX, float pTouchAreaLocalY) {
							return onTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY, this);
						}
						
					};
				}
				else{
					board[i][j] = new SquareSprite(x, y, resourcesManager.textures, vbom, 5, activity);
				}
				board[i][j].setPosBoard(i, j);
				board[i][j].setScale(0);
				attachChild(board[i][j]);
				listOfSquares.add(board[i][j]);
				x += (tam + sep);
				
			}
			x = resetX;
			y += tam + sep;
		}
	}
	
	/**
	 * 'Y' gives 3, and any character other than R, B or Y gives 0, the same as 'G'.
	 */
	private int getColor(char val)
	{
		int res = 0;
		switch (val) {
		case 'R':
			res = 1; //red
			break;
		case 'B':
			res = 2; //blue
			break;
		case 'G':
			res = 0; //green
			break;
		case 'Y':
			res = 3; //yellow
		default:
			break;
		}
		return res;
	}
	
	/**
	 * Row i of the layout fills board row i, so the matrix needs at least N rows of N characters
	 * and sceneTutorial must be set. Unlike loadBoard, tiles keep their default scale and are
	 * registered as touch areas immediately.
	 */
	private void chargeBoardWithArray(final char[][] matrix)
	{	
		//compute x and y
		int tam = activity.squareRealSize;
		int sep = activity.squareSize - activity.squareRealSize;
		int pos = (tam + sep) / 2;
		int x = pos - N*activity.squareSize/2;
		int y = x;
		int resetX = x;
		board = new SquareSprite[N][N];
		listOfSquares = new ArrayList<SquareSprite>();
		int type;
		for (int i = 0; i < N; i++) {
			for (int j = 0; j < N; j++) {
				type = getColor(matrix[i][j]);
				board[i][j] = new SquareSprite(x, y, resourcesManager.textures, vbom, type, activity) {
					
					@Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {
						return onTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY, this);
					}
					
				};
				
				board[i][j].setPosBoard(i, j);
				sceneTutorial.registerTouchArea(board[i][j]);
				attachChild(board[i][j]);
				listOfSquares.add(board[i][j]);
				x += (tam + sep);
			}
			x = resetX;
			y += tam + sep;
		}
	}
	
	public void loadBoardTutorialSquare()
	{	
		// If the 'R' corners (1,1), (1,4), (4,1) and (4,4) are picked and pass isSquare, they span
		// 3 on both axes; all 8 'R' cells in rows and columns 1..4 are removed, scoring 8 × 3 =
		// 24.
		char[][] matrixSquare = {
									{'G','G','G','G','Y','Y'},
						 			{'G','R','Y','Y','R','G'},
									{'Y','Y','R','B','R','Y'},
									{'Y','R','G','R','B','B'},
									{'G','R','B','B','R','B'},
									{'B','B','Y','B','G','Y'}
								};
		chargeBoardWithArray(matrixSquare);
	}
	
	public void loadBoardTutorialRectangle()
	{	
		// If the 'R' corners (1,0), (1,5), (4,0) and (4,5) are picked, the spans of 3 and 5
		// differ, so each tile scores 1; all 8 'R' cells in that range are removed, for 8 points.
		char[][] matrixRectangle = {
									{'G','G','G','G','Y','Y'},
									{'R','G','Y','Y','G','R'},
									{'Y','Y','R','B','R','Y'},
									{'Y','R','G','R','B','B'},
									{'R','Y','B','B','Y','R'},
									{'B','B','Y','B','G','Y'}
									};
		chargeBoardWithArray(matrixRectangle);
	}
}
