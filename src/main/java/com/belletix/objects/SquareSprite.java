/*
 * Represents one board tile as a sprite that keeps two positions: its logical cell (pi, pj) and
 * its resting screen point (posX, posY), apart from where it is drawn mid-animation. The animation
 * methods build AndEngine modifiers from that resting point: a looping wobble while selected,
 * shake feedback, slide-in, shrink-out, pop-in and moves between cells. backToNormal snaps the
 * sprite back to posX/posY, so those fields must always hold the final target. Move methods update
 * the fields first and then animate from the old point. The comparators order squares by these
 * coordinates so callers can process them in movement order.
 */
package com.belletix.objects;

import com.belletix.enums.TypeOfDirection;
import com.belletix.squares.GameActivity;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.modifier.IModifier;

public class SquareSprite extends Sprite implements
		Comparable<SquareSprite> {

	/**
	 * Index into the texture array given to the constructor, so it must lie within that array's
	 * bounds.
	 */
	public int type; // class o type of square
	public boolean selected;
	/**
	 * Resting point that backToNormal restores; during an animation the drawn position can differ
	 * from it.
	 */
	public int posX; // x real
	public int posY; // y real
	
	/**
	 * Changed together with posX/posY by moveSquareToDirection and moveSquareAsig.
	 */
	public int pi = 0; // position in matrix
	public int pj = 0;
	
	/**
	 * Set as soon as a shrink animation is registered, not when it ends.
	 */
	public boolean deleted = false;

	GameActivity activity;
	
	public SquareSprite(int x, int y,
			ITextureRegion[] textures, VertexBufferObjectManager vBuffer,
			int mType, GameActivity act) {
		super(x, y, textures[mType], vBuffer);
		type = mType;
		selected = false;
		posX = x;
		posY = y;
		activity = act;
	}
	
	/**
	 * Copies cell, rest point and deleted flag, deep-copies the texture region, shares the vertex
	 * buffer object, and always starts unselected.
	 */
	public SquareSprite(SquareSprite sq) {
		super(sq.posX, sq.posY, sq.getTextureRegion().deepCopy(),
				sq.getVertexBufferObject());
		type = sq.type;
		selected = false;
		posX = sq.posX;
		posY = sq.posY;
		
		pi = sq.pi;
		pj = sq.pj;
		
		deleted = sq.deleted;
		activity = sq.activity;
	}

	public void setPosBoard(int i, int j) {
		pi = i;
		pj = j;
	}
	
	public int getType(){
		return type;
	}

	public MoveModifier moveTo(float moveDuration, float fromX, float fromY,
			float toX, float toY) {
		MoveModifier moveModifier = new MoveModifier(moveDuration, fromX,
				fromY, toX, toY);
		return moveModifier;
	}

	public RotationModifier rotateTo(float rotateDuration,
			float fromRotation, float toRotation) {
		RotationModifier rotationModifier = new RotationModifier(
				rotateDuration, fromRotation, toRotation);
		return rotationModifier;
	}
	
	/**
	 * Clearing every modifier first stops a running wobble loop, so the reset to rest is not
	 * undone on the next frame.
	 */
	public void backToNormal(){
		clearEntityModifiers();
		setRotation(0);
		setPosition(posX,posY);
	}
	
	/**
	 * Same reset but leaves registered modifiers running.
	 */
	public void backToNormalNoModifiers(){
		setRotation(0);
		setPosition(posX,posY);
	}

	/**
	 * Bounce of 3 units: 0.1 s down, 0.2 s up past rest, 0.1 s back, 0.4 s in total. It is
	 * returned, not registered.
	 */
	public SequenceEntityModifier boundAction() {
		MoveYModifier moveDown = new MoveYModifier(0.1f, posY, posY - 3);
		MoveYModifier moveUp = new MoveYModifier(0.2f, posY - 3, posY + 3);
		MoveYModifier moveToOrigin = new MoveYModifier(0.1f, posY + 3, posY);
		SequenceEntityModifier boundAction = new SequenceEntityModifier(
				moveDown, moveUp, moveToOrigin);
		return boundAction;
	}

	/**
	 * When selected, registers an endless tilt-and-bob; when not, clears it via backToNormal. One
	 * cycle lasts 0.1+0.1+0.2+0.1+0.2+0.1+0.2+0.1+0.1 = 1.2 s, bobbing 6 units around posY.
	 */
	public void animationSprite() {
		if (selected) {
			float moveDuration = 0.1f;
			float moveSpace = 6;

			RotationModifier leftRotation = rotateTo(moveDuration, 0, 45);
			RotationModifier rightRotation = rotateTo(moveDuration * 2.0f,
					45, -45);
			RotationModifier origRotation = rotateTo(moveDuration,
					-45, 0);
			MoveModifier moveDown = moveTo(moveDuration, posX, posY, posX,
					posY - moveSpace);
			MoveModifier moveUp = moveTo(moveDuration * 2.0f, posX, posY
					- moveSpace, posX, posY + moveSpace);
			MoveModifier moveToOrigin = moveTo(moveDuration, posX, posY
					+ moveSpace, posX, posY);

			// The second half uses deep copies, so no modifier instance appears twice in the
			// sequence with shared elapsed state.
			SequenceEntityModifier sequenceEntityModifier = new SequenceEntityModifier(
					leftRotation, moveDown, moveUp, moveToOrigin,
					rightRotation, moveDown.deepCopy(), moveUp.deepCopy(),
					moveToOrigin.deepCopy(), origRotation);
			LoopEntityModifier loopEntityModifier = new LoopEntityModifier(
					sequenceEntityModifier);
			registerEntityModifier(loopEntityModifier);
		} else {
			backToNormal();
		}

	}
	
	/**
	 * Slides in from one sprite size away toward the rest point, then spins a full turn. For
	 * example, Move_UP starts at posY minus height.
	 */
	public void appearSquareWithEffectInFrame(TypeOfDirection direction, float moveDuration){
		
		// posX/posY are overwritten below only to build the start point, so the rest point is
		// saved here and restored after registering.
		int px = posX;
		int py = posY;
		
		
		switch (direction) {
		case Move_UP:
			posY = (int) (posY - getHeight());
			break;
		case Move_RIGHT:
			posX = (int) (posX - getWidth());
			break;
		case Move_DOWN:
			posY = (int) (posY + getHeight());
			break;
		case Move_LEFT:
			posX = (int) (posX + getWidth());
			break;
		// Unlisted directions start offset like Move_LEFT.
		default:
			posX = (int) (posX + getWidth());
			break;
		}
		MoveModifier moveAction =  moveTo(moveDuration, posX, posY, px, py);
		RotationModifier rotationAction = rotateTo(moveDuration, 0, 360);
		SequenceEntityModifier sequenceEntityModifier = new SequenceEntityModifier(moveAction, rotationAction);
		registerEntityModifier(sequenceEntityModifier);
			
		posX = px;
		posY = py;
		
	}

	/**
	 * Horizontal shake of a twentieth of squareSize, lasting 0.01+4×0.05+0.01 = 0.22 s, then
	 * clears selection.
	 */
	public void wrongSelection() {
		float moveDuration = 0.01f;
		float moveSpace = activity.squareSize/20;

		backToNormal();
		
		MoveModifier leftMove = moveTo(moveDuration*5, posX, posY, posX
				- moveSpace, posY);
		MoveModifier rightMove = moveTo(moveDuration*5, posX - moveSpace,
				posY, posX + moveSpace, posY);
		MoveModifier originalPoint = moveTo(moveDuration, posX + moveSpace, posY,
				posX, posY);
		
		// Begins with a 0.01 s jump from the right offset back to rest, since backToNormal has
		// just placed it there.
		SequenceEntityModifier sequenceEntityModifier =
				new SequenceEntityModifier(originalPoint, leftMove, rightMove, leftMove.deepCopy(), rightMove.deepCopy(), originalPoint.deepCopy());
		
		registerEntityModifier(sequenceEntityModifier);
		selected = false;
	}

	/**
	 * Vertical counterpart of wrongSelection with the same 0.22 s timing.
	 */
	public void correctSelection() {
		float moveDuration = 0.01f;
		float moveSpace = activity.squareSize/20;

		backToNormal();
		
		MoveModifier upMove = moveTo(moveDuration*5, posX, posY, posX, posY - moveSpace);
		MoveModifier downMove = moveTo(moveDuration*5, posX, posY - moveSpace,
				posX, posY + moveSpace);
		MoveModifier originalPoint = moveTo(moveDuration, posX, posY + moveSpace,
				posX, posY);
		
		SequenceEntityModifier sequenceEntityModifier =
				new SequenceEntityModifier(originalPoint, upMove, downMove, upMove.deepCopy(), downMove.deepCopy(), originalPoint.deepCopy());
		
		registerEntityModifier(sequenceEntityModifier);
		selected = false;
	}
	
	/**
	 * Shrinks from full scale to 0 over 0.2 s after stopping other animations.
	 */
	public void removeSquare() {
		float pDuration = 0.2f;
		float pFromScale = 1;
		float pToScale = 0;
		backToNormal();
		
		ScaleModifier scaleAction =  new ScaleModifier(pDuration, pFromScale, pToScale);

		registerEntityModifier(scaleAction);
		deleted = true;
	}
	
/**
 * Waits delay seconds before the same shrink; delay 0.5 shrinks from 0.5 s to 0.7 s.
 */
public void removeSquare(float delay) {
		
		float pDuration = 0.2f;
		float pFromScale = 1;
		float pToScale = 0;
		
		backToNormal();
		
		ScaleModifier scaleAction =  new ScaleModifier(pDuration, pFromScale, pToScale);
		DelayModifier delayModifier = new DelayModifier(delay);
		SequenceEntityModifier sequence = new SequenceEntityModifier(delayModifier, scaleAction);
		
		registerEntityModifier(sequence);
		deleted = true;
	}
	
	
	public void labelPointSquare(Font mFont, Scene scene, int points){
		// The initial string sets the text's character capacity to its 11 characters, so "+" plus
		// the points must fit that length.
		Text labelPoints = new Text(this.getX(), this.getY(), mFont, "0123456789+", this.getVertexBufferObjectManager());
		labelPoints.setTextOptions(new TextOptions(HorizontalAlign.CENTER));
		labelPoints.setText("+"+ points);
		scene.attachChild(labelPoints);
		
		//creation of listener
		IEntityModifierListener moveListener = new IEntityModifierListener(){
				@Override
				public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
					
				}
				@Override
				public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
					pItem.unregisterEntityModifier((IEntityModifier)pModifier);
					pModifier.reset();
					pItem.setVisible(false);
				} 
			};
		
		// Drifts the label 15 units along y over 0.55 s from the square's current point.
		MoveYModifier moveLabel = new MoveYModifier(0.55f, labelPoints.getY(), labelPoints.getY() + 15 , moveListener);
		labelPoints.registerEntityModifier(moveLabel);
	}
	
/**
 * After delay, grows from 0 to 1.2 in 0.3 s, then settles to 1 in 0.1 s.
 */
public void scaleTo1(float delay) {
		
		
		ScaleModifier scaleAction =  new ScaleModifier(0.3f, 0, 1.2f);
		ScaleModifier scaleActionEnd =  new ScaleModifier(0.1f, 1.2f, 1);
		DelayModifier delayModifier = new DelayModifier(delay);
		SequenceEntityModifier sequence = new SequenceEntityModifier(delayModifier, scaleAction, scaleActionEnd);
		
		registerEntityModifier(sequence);
	}
	
	@Override
	public String toString() {
		return "[" + posX + "," + posY + "]";
	}
	
	@Override
	public int compareTo(SquareSprite other) {
		int res;
		if(this.posX == other.posX)
			if(this.posY == other.posY)
				res = 0;
			else if(this.posY < other.posY)
				res = -1;
			else
				res = 1;
		else if(this.posX < other.posX)
			res = -1;
		else
			res = 1;
		return res;
	}
	
	/*
	 * Orderings of squares for each movement direction
	 */
	public int compareUp(SquareSprite other){
		// Ascending posY.
		return Integer.valueOf(this.posY).compareTo(other.posY);
	}
	
	public int compareDown(SquareSprite other){
		// Descending posY.
		return -Integer.valueOf(this.posY).compareTo(other.posY);
	}
	
	public int compareLeft(SquareSprite other){
		// Descending posX.
		return -Integer.valueOf(this.posX).compareTo(other.posX);
	}
	
	public int compareRight(SquareSprite other){
		// Ascending posX.
		return Integer.valueOf(this.posX).compareTo(other.posX);
	}
	
	/**
	 * Steps one cell: cell indices and rest point change immediately, then a 0.2 s move runs from
	 * the old point. Move_UP raises pj and posY by squareSize.
	 */
	public void moveSquareToDirection(TypeOfDirection direction, int squareSize){
		
		int x = posX;
		int y = posY;
		
		switch (direction) {
		case Move_UP:
			pj++;
			posY += squareSize;
			break;
		case Move_RIGHT:
			pi++;
			posX += squareSize;
			break;
		case Move_DOWN:
			pj--;
			posY -= squareSize;
			break;
		case Move_LEFT:
			pi--;
			posX -= squareSize;
			break;
		// Unlisted directions step like Move_RIGHT.
		default:
			pi++;
			posX += squareSize;
			break;
		}
		
		MoveModifier mMove = new MoveModifier( 0.2f, x, y, posX, posY, new IEntityModifierListener() {
			
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
			}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				// Reads posX/posY at finish time, so the sprite ends at the latest rest point.
				pItem.setPosition(posX,posY);
			}
		});
		registerEntityModifier(mMove);
	}
	
	/**
	 * Takes over sp's rest point and cell right away; sp itself is unchanged.
	 */
	public void moveSquare(SquareSprite sp){
		
		IEntityModifierListener mListener =  new IEntityModifierListener() {
			
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier,
					IEntity pItem) {
			}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier,
					IEntity pItem) {
				pModifier.reset();
				pModifier.removeModifierListener(this);
				
			}
		};
		
		// Built before moveSquareAsig, because that call overwrites posX/posY, which supply the
		// start point here.
		MoveModifier mMove = new MoveModifier( 0.2f, posX, posY, sp.posX, sp.posY, mListener);
		registerEntityModifier(mMove.deepCopy());
		
		moveSquareAsig(sp);

	}
	
	
public void moveSquare2(final SquareSprite sp){
		
		// Origin and destination are captured now because moveSquareAsig below overwrites
		// posX/posY before the modifier is built.
		int posXOrig = posX;
		int posYOrig = posY;
		int posXDes = sp.posX;
		int posYDes = sp.posY;
		
		
		IEntityModifierListener mListener =  new IEntityModifierListener() {
			
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier,
					IEntity pItem) {
				moveSquareAsig(sp);
			}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier,
					IEntity pItem) {
				pModifier.reset();
				pModifier.removeModifierListener(this);
				moveSquareAsig(sp);
				
			}
		};
		
		
		moveSquareAsig(sp);
		MoveModifier mMove = new MoveModifier( 0.2f, posXOrig, posYOrig, posXDes, posYDes, mListener);
		registerEntityModifier(mMove.deepCopy());
		

	}
	
	/**
	 * Copies both the rest point and cell from sp and moves the drawn position there at once.
	 */
	public void moveSquareAsig(SquareSprite sp){
		posX = sp.posX;
		posY = sp.posY;
		
		pi = sp.pi;
		pj = sp.pj;
		setPosition(posX,posY);
	}
	

}
