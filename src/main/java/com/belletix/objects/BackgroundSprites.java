/*
 * Fills a scene with drifting translucent squares and can build a multicoloured title.
 * squaresAnimation creates 20 horizontal and 10 vertical movers. Each square gets a random
 * texture, a random depth that sets its scale, alpha and travel time, a random direction, and a
 * random pause. Each square first finishes the partial crossing it started mid-screen, then loops
 * full crossings back and forth forever. createTitleGame is independent: it lays out one coloured
 * Text per character in a container centred near the top of the camera.
 */
package com.belletix.objects;

import com.belletix.enums.TypeOfSquare;
import com.belletix.enums.ZPositions;
import com.belletix.scene.BaseScene;

import java.util.Random;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.util.adt.color.Color;

public class BackgroundSprites {

	/**
	 * These are MoveModifier durations in seconds, not velocities, so a larger value means a
	 * slower full crossing.
	 */
	int fastSpeed = 45;
	int mediumSpeed = 40;
	int slowSpeed = 35;
	
	/**
	 * Scale and alpha are applied together per depth in sizeAndAlphaForZPosition: scale 0.5 pairs
	 * with alpha 0.6, 0.75 with 0.4, and 1.0 with 0.2.
	 */
	float bigSizeLength = 1.0f;//MegaDrive
	float mediumSizeLength = 0.75f;//MasterSystem
	float smallSizeLength = 0.5f;//Nintendo
	
	float highAlpha = 0.6f;//Nintendo
	float mediumAlpha = 0.4f;
	float lowAlpha = 0.2f;
	
	int speed = 10;
	float alpha = 0.45f;
	
	float scale = 0.3f;
	float minScale = 0.1f;
	
	Entity titleContainer;
	
	BaseScene sceneRef;
	int vSpeed;
	
	public BackgroundSprites(BaseScene scene) {
		sceneRef = scene;
		// Integer division truncates: a 720x1280 camera gives 1280/720 = 1, and a camera wider
		// than it is tall gives 0.
		vSpeed = sceneRef.activity.camH / sceneRef.activity.camW;
	}
	
	public void squaresAnimation() {
		horizontalSquares();
		verticalSquares();
	}
	
	private ZPositions randomPosition() {
		// nextInt(3) yields 0 to 2, so only the first three ZPositions constants can be chosen.
		int pick = new Random().nextInt(3);
		return ZPositions.values()[pick];
	}
	
	private int randomColor() {
		int min = 0;
        // Subtracting 2 makes the last TypeOfSquare constant unreachable: with six constants the
        // result is 0 to 4, which indexes resourcesManager.textures.
        int max = TypeOfSquare.values().length-2;

        Random r = new Random();
        return r.nextInt((max - min) + 1) + min;
	}
	
	private int randomNum(int min, int max) {
		Random r = new Random();
        // Both bounds are inclusive; randomNum(0,1) returns 0 or 1 with equal odds.
        return r.nextInt((max - min) + 1) + min;
	}
	
	private void verticalSquares() {
		int type,speedY,randomMovement,randomWait;
		MoveModifier move1,move2,move3;
		DelayModifier wait;
		ZPositions pos;
		
		for(int i=0;i<10;i++) {
			type = randomColor();
			Sprite square = new Sprite(randomNum(0,sceneRef.activity.camW),randomNum(0,sceneRef.activity.camH),sceneRef.resourcesManager.textures[type],sceneRef.vbom);
			pos = randomPosition();
			speedY = speedForZPosition(pos);
			sizeAndAlphaForZPosition(pos,square);
			randomMovement = randomNum(0,1);
			randomWait = randomNum(0,4);
			wait = new DelayModifier(randomWait);
			
			if (randomMovement == 1) {
				// The first leg's duration is scaled by the share of the height still to cover.
				// For example, camH 800, y 200 and speedY 40 give (800-200)/800*40 = 30 seconds. A
				// mid-screen square therefore moves at the same pace as a full crossing.
				move1 = new MoveModifier(((sceneRef.activity.camH - square.getY()) / sceneRef.activity.camH)*speedY, square.getX(), square.getY(), square.getX(), sceneRef.activity.camH + square.getHeight());//Going up
				move2 = new MoveModifier(speedY, square.getX(), sceneRef.activity.camH + square.getHeight(),square.getX(), -square.getWidth());//Going down and start again
				move3 = new MoveModifier(speedY, square.getX(), -square.getWidth(),square.getX(), sceneRef.activity.camH + square.getWidth());//Going up again. This is added for a better dynamic when the square comes to final of screen.
			}
			else {
				move1 = new MoveModifier((square.getY() / sceneRef.activity.camH)*speedY, square.getX(), square.getY(), square.getX(), -square.getHeight());//Going down
				move2 = new MoveModifier(speedY, square.getX(), -square.getHeight(),square.getX(), sceneRef.activity.camH + square.getHeight());//Going up and start again
				move3 = new MoveModifier(speedY, square.getX(), sceneRef.activity.camH + square.getHeight(),square.getX(), -square.getWidth());//Going down again. This is added for a better dynamic when the square comes to final of screen.
			}
						
			// The loop is pause, cross one way, pause, cross back. deepCopy gives the second pause
			// its own modifier instance instead of putting the same object in the sequence twice.
			// move1 sits outside the loop, so it runs only once.
			SequenceEntityModifier roundTrip = new SequenceEntityModifier(wait,move2,wait.deepCopy(),move3);
			LoopEntityModifier fullSequence = new LoopEntityModifier(roundTrip); 
			SequenceEntityModifier sequence = new SequenceEntityModifier(move1, fullSequence);
			
			square.registerEntityModifier(sequence);
			sceneRef.attachChild(square);
		}
	}
	
	/**
	 * Nintendo maps to 45, MasterSystem to 40, and MegaDrive or any other value to 35. The
	 * smallest, most opaque squares therefore take the longest to cross.
	 */
	private int speedForZPosition(ZPositions pos) {
		int res;
		switch (pos) {
		case Nintendo:
			res = fastSpeed;
			break;
		case MasterSystem:
			res = mediumSpeed;
			break;
		case MegaDrive:
			res = slowSpeed;
			break;
		default:
			res = slowSpeed;
			break;
		}
		return res;
	}
	
	private void sizeAndAlphaForZPosition(ZPositions pos,Sprite square) {
		switch (pos) {
		case Nintendo:
			square.setScale(smallSizeLength);
			square.setAlpha(highAlpha);
			break;
		case MasterSystem:
			square.setScale(mediumSizeLength);
			square.setAlpha(mediumAlpha);
			break;
		case MegaDrive:
			square.setScale(bigSizeLength);
			square.setAlpha(lowAlpha);
			break;
		default:
			square.setScale(bigSizeLength);
			square.setAlpha(lowAlpha);
			break;
		}
	}
	
	private void horizontalSquares() {
		int type,speedX,randomMovement,randomWait;
		MoveModifier move1,move2,move3;
		DelayModifier wait;
		ZPositions pos;
		
		for(int i=0;i<20;i++) {
			type = randomColor();
			Sprite square = new Sprite(randomNum(0,sceneRef.activity.camW),randomNum(0,sceneRef.activity.camH),sceneRef.resourcesManager.textures[type],sceneRef.vbom);
			pos = randomPosition();
			// The duration is multiplied by vSpeed. With camH 1280 and camW 720, vSpeed is 1 and
			// the duration is unchanged.
			speedX = speedForZPosition(pos) * vSpeed;//Normalizing speed for horizontal movement
			sizeAndAlphaForZPosition(pos,square);
			randomMovement = randomNum(0,1);
			randomWait = randomNum(0,4);
			wait = new DelayModifier(randomWait);
			
			if (randomMovement == 1) {
				// Same proportional first leg as the vertical case, along x. For example, camW
				// 480, x 120 and speedX 40 give (480-120)/480*40 = 30 seconds heading right.
				move1 = new MoveModifier(((sceneRef.activity.camW - square.getX()) / sceneRef.activity.camW)*speedX, square.getX(), square.getY(), sceneRef.activity.camW + square.getWidth(), square.getY());//Going right
				move2 = new MoveModifier(speedX, sceneRef.activity.camW + square.getWidth(),square.getY(),-square.getWidth(),square.getY());//Going left and start again
				move3 = new MoveModifier(speedX, -square.getWidth(),square.getY(),sceneRef.activity.camW + square.getWidth(),square.getY());//Going right again. This is added for a better dynamic when the square comes to final of screen.
			}
			else {
				move1 = new MoveModifier((square.getX() / sceneRef.activity.camW)*speedX, square.getX(), square.getY(), -square.getWidth(), square.getY());//Going left
				move2 = new MoveModifier(speedX, -square.getWidth(),square.getY(),sceneRef.activity.camW + square.getWidth(),square.getY());//Going right and start again
				move3 = new MoveModifier(speedX, sceneRef.activity.camW + square.getWidth(),square.getY(),-square.getWidth(),square.getY());//Going left again. This is added for a better dynamic when the square comes to final of screen.
			}
			
			SequenceEntityModifier roundTrip = new SequenceEntityModifier(wait,move2,wait.deepCopy(),move3);
			LoopEntityModifier fullSequence = new LoopEntityModifier(roundTrip); 
			SequenceEntityModifier sequence = new SequenceEntityModifier(move1, fullSequence);
			
			square.registerEntityModifier(sequence);
			sceneRef.attachChild(square);
		}
	}
	
	public void createTitleGame(String name) {
		Color red = new Color(1.0f,0.22f,0.22f);
		Color blue = new Color(0.18f,0.67f,0.84f);
		Color green = new Color(0.27f,0.85f,0.46f);
		Color yellow =  new Color(1.0f,0.79f,0.28f);
		
		// cx comes from integer division of camW before it is widened to float.
		float cx = sceneRef.activity.camW / 2;
		float cy = sceneRef.activity.camH * 0.9f;
		
		titleContainer = new Entity(cx,cy);
		
		float x=0,y=0;
		float anchor=0;
		Color auxColor;
		
		// x advances by the current character's width, not the previous one's. anchor sums every
		// width, so it ends as the total width of the title.
		for(int i = 0 ; i < name.length() ; i++) {
			
			Text character = new Text(x,y, sceneRef.resourcesManager.mFontTitle,""+name.charAt(i), sceneRef.vbom);
			anchor += character.getWidth();
			if (i > 0) {
				x += character.getWidth();
				character.setX(x);
			}
			else {
				// The first character is pulled left by 2.5 dp as converted by converToDp.
				x += (character.getWidth()/2 - sceneRef.activity.converToDp(2.5f));
				character.setX(x);
			}
			
			auxColor = red;
			// The seven-step cycle runs red, blue, green, yellow, green, blue, red, then starts
			// again at red for the eighth character.
			switch (i % 7) {
			case 0:
				auxColor = red;
				break;
			case 1:
				auxColor = blue;
				break;
			case 2:
				auxColor = green;
				break;
			case 3:
				auxColor = yellow;
				break;
			case 4:
				auxColor = green;
				break;
			case 5:
				auxColor = blue;
				break;
			case 6:
				auxColor = red;
				break;

			default:
				break;
			}
			
			character.setColor(auxColor);
			titleContainer.attachChild(character);
		}
		
		// The container is shifted left by half the total width so the word is centred on cx. For
		// example, widths 20 and 30 give anchor 50 and x = cx - 25.
		titleContainer.setPosition(cx - anchor/2, cy);
		sceneRef.attachChild(titleContainer);
		
	}
}
