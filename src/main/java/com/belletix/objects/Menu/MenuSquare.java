package com.belletix.objects.Menu;

import com.belletix.functions.IFunction;
import com.belletix.functions.UIUtils;
import com.belletix.manager.ResourcesManager;
import com.belletix.scene.MainMenuScene;
import com.belletix.squares.GameActivity;
import com.belletix.squares.R;

import java.util.ArrayList;

import org.andengine.engine.Engine;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.FadeInModifier;
import org.andengine.entity.modifier.FadeOutModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.modifier.IModifier;

// En esta clase se esta definiendo la logica para el Squares Menu, pensada para
// todas las acciones de este menu

public abstract class MenuSquare extends Entity implements IOnSceneTouchListener {

	/**
	 * This is the four-sided square menu: list index 0 is the selected side, and a swipe or side
	 * tap turns it by 90 degrees.
	 */
	String debugPrefix = "DEBUG: ";
	/**
	 * This is false while a rotation animates and while the menu is split or joining; taps and
	 * swipes check it before turning.
	 */
	public boolean canRotate = true;

	// SCENE REFERENCE
	public MainMenuScene sceneRef;
	public GameActivity activity;
	public ResourcesManager resourcesManager;
	public VertexBufferObjectManager vbom;

	public Engine engine;

	// Objetos Texto
	ArrayList<Text> listText;
	Text redText;
	Text blueText;
	Text greenText;
	Text yellowText;

	String redString;
	String blueString;
	String greenString;
	String yellowString;

	// Objetos Sprites
	ArrayList<Sprite> listSprite;
	Sprite redSprite;
	Sprite blueSprite;
	Sprite greenSprite;
	Sprite yellowSprite;

	/**
	 * These hold the scene coordinates of the last down; (0,0) is read as no down recorded.
	 */
	float initTouchX;
	float initTouchY;

	// CONSTRUCTOR
	public MenuSquare(final MainMenuScene scene, String redString,
			String blueString, String greenString, String yellowString) {
		super(0, 0);
		this.sceneRef = scene;
		this.activity = sceneRef.activity;
		this.resourcesManager = scene.resourcesManager;
		this.vbom = sceneRef.vbom;
		this.engine = sceneRef.engine;

		this.redString = redString;
		this.blueString = blueString;
		this.greenString = greenString;
		this.yellowString = yellowString;

		// createMenu attaches this entity to sceneRef and builds its children from activity,
		// resourcesManager and vbom, so those must be assigned first.
		this.createMenu();

		disabledMenuText = new Text(activity.camW / 2, activity.camH * 0.2f,
				resourcesManager.mFontMenuBack,
				activity.getString(R.string.Menu_MenuDisabled), this.vbom);
		disabledMenuText
				.setTextOptions(new TextOptions(HorizontalAlign.CENTER));
		disabledMenuText.setAlpha(0);
		// This text is attached to the scene, not to this entity, so it does not rotate with the
		// menu. It starts fully transparent.
		sceneRef.attachChild(disabledMenuText);

		// registramos el scene Touch Area para que pueda ser movido por
		// movimientos de deslizamiento del dedo
		scene.registerTouchArea(this);
	}

	private void addScene() {
		sceneRef.attachChild(this);
	}

	// Esta funcion genera todo el display grafico del scene menu cuadrado
	private void createMenu() {
		// aqui creamos los objetos Sprite con la posicion y el tamaño definido
		// por el Activity, posicion centrada en 0,0
		int squareMenuSize = activity.squareMenuSize;
		int x = 0;
		int y = 0;

		redSprite = new Sprite(x - (squareMenuSize * 0.5f), y
				+ (squareMenuSize * 0.5f), resourcesManager.menuRed, vbom);
		blueSprite = new Sprite(x + (squareMenuSize * 0.5f), y
				+ (squareMenuSize * 0.5f), resourcesManager.menuBlue, vbom);
		greenSprite = new Sprite(x + (squareMenuSize * 0.5f), y
				- (squareMenuSize * 0.5f), resourcesManager.menuGreen, vbom);
		yellowSprite = new Sprite(x - (squareMenuSize * 0.5f), y
				- (squareMenuSize * 0.5f), resourcesManager.menuYellow, vbom);

		// aqui creamos los objetos Text con la posicion y el tamaño definido
		// por el Activity
		redText = new Text(x, y + (squareMenuSize * 1.25f),
				resourcesManager.mFontMenu, redString, vbom);
		redText.setTextOptions(new TextOptions(HorizontalAlign.CENTER));
		redText.setRotation(0.0f);
		redText.setScale(0.5f);

		blueText = new Text(x + (squareMenuSize * 1.25f), y,
				resourcesManager.mFontMenu, blueString, vbom);
		blueText.setTextOptions(new TextOptions(HorizontalAlign.CENTER));
		blueText.setRotation(90.0f);
		blueText.setScale(0.5f);

		greenText = new Text(x, y - (squareMenuSize * 1.25f),
				resourcesManager.mFontMenu, greenString, vbom);
		greenText.setTextOptions(new TextOptions(HorizontalAlign.CENTER));
		greenText.setRotation(180.0f);
		greenText.setScale(0.5f);

		yellowText = new Text(x - (squareMenuSize * 1.25f), y,
				resourcesManager.mFontMenu, yellowString, vbom);
		yellowText.setTextOptions(new TextOptions(HorizontalAlign.CENTER));
		yellowText.setRotation(270.0f);
		yellowText.setScale(0.5f);

		// inicializamos todas las listas
		listText = new ArrayList<Text>();
		listText.add(redText);
		listText.add(blueText);
		listText.add(greenText);
		listText.add(yellowText);

		listSprite = new ArrayList<Sprite>();
		listSprite.add(redSprite);
		listSprite.add(blueSprite);
		listSprite.add(greenSprite);
		listSprite.add(yellowSprite);

		// aqui agregamos los objetos al Entity SceneMenu, por ende son todas
		// relativas a su posición
		attachChild(redSprite);
		attachChild(blueSprite);
		attachChild(greenSprite);
		attachChild(yellowSprite);
		attachChild(redText);
		attachChild(blueText);
		attachChild(greenText);
		attachChild(yellowText);

		initMenu(); // hacemos la inicialización del display!
		addScene(); // agregamos a la Escena!

		// imprimimos en Consola todo el contenido de la lista para verificación
		System.out.println("*******************");
		showList();
		System.out.println("*******************");
	}

	/**
	 * Esta funcion deja el texto del lado rojo en su estado grande: lo aleja
	 * del centro y le da escala completa.
	 */
	private void initBigLabel() {
		// The label moves out by a factor of 1.25 and grows from 0.5 to full scale. With
		// squareMenuSize 100, Y goes from 125 to 156.25. bigToSmall divides by 1.25 to get back to
		// 125.
		redText.setPosition(redText.getX(), (redText.getY() * 1.25f));
		redText.setScale(1f);
	}

	/**
	 * Esta funcion desplaza los lados hacia afuera del cuadro, dejandolos
	 * fuera de la pantalla.
	 */
	private void initSquareMenu() {
		// Every side starts pushed outward by camH * 1.2, so the menu begins off screen until
		// joinMenu brings it in.
		float aux = (activity.camH * 1.2f); // desplazamiento para sacar los
											// lados fuera de la pantalla
		// Red
		redText.setPosition(redText.getX(), redText.getY() + aux);
		redSprite.setPosition(redSprite.getX(), redSprite.getY() + aux);
		// Blue
		blueText.setPosition(blueText.getX() + aux, blueText.getY());
		blueSprite.setPosition(blueSprite.getX() + aux, blueSprite.getY());
		// Green
		greenText.setPosition(greenText.getX(), greenText.getY() - aux);
		greenSprite.setPosition(greenSprite.getX(), greenSprite.getY() - aux);
		// Yellow
		yellowText.setPosition(yellowText.getX() - aux, yellowText.getY());
		yellowSprite.setPosition(yellowSprite.getX() - aux,
				yellowSprite.getY());
	}

	private void initMenu() {
		initBigLabel();
		// initBigLabel must run before initSquareMenu: it multiplies the red label's Y by 1.25, so
		// running it after the off-screen shift would scale that shift too.
		initSquareMenu();
	}

	// Esta funcion es un delay state con un IFunction que es un workaround para
	// poder enviar referencias a otras funciones al momento de llamar a esta
	// funcion
	public void delayMod(float duration, final IFunction function) {
		// The function runs once, when the delay modifier on this entity finishes after duration
		// seconds.
		IEntityModifier.IEntityModifierListener delayListener = new IEntityModifier.IEntityModifierListener() {

			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier,
					IEntity pItem) {

			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier,
					IEntity pItem) {
				function.execute(); // aqui realizo la ejecucion de la funcion
			}

		};
		DelayModifier delayModifier = new DelayModifier(duration, delayListener);
		this.registerEntityModifier(delayModifier);
	}

	private void smallToBig(float moveDuration) {

		Text myText = this.listText.get(0);
		// Side labels sit exactly on an axis in the entity's local coordinates, so Y == 0 means
		// left or right. The moves only ever change a label along its own axis, which keeps this
		// exact float test valid.
		if (myText.getY() == 0) { // LEFT OR RIGHT

			MoveXModifier move = new MoveXModifier(moveDuration, myText.getX(),
					myText.getX() * 1.25f);
			ScaleModifier scale = new ScaleModifier(moveDuration, 0.5f, 1f);

			ParallelEntityModifier parallel = new ParallelEntityModifier(move,
					scale);
			myText.registerEntityModifier(parallel);

		} else { // UP OR DOWN

			MoveYModifier move = new MoveYModifier(moveDuration, myText.getY(),
					myText.getY() * 1.25f);
			ScaleModifier scale = new ScaleModifier(moveDuration, 0.5f, 1f);

			ParallelEntityModifier parallel = new ParallelEntityModifier(move,
					scale);
			myText.registerEntityModifier(parallel);

		}
	}

	private void bigToSmall(float moveDuration) {

		Text myText = this.listText.get(0);
		if (myText.getY() == 0) { // LEFT OR RIGHT

			MoveXModifier move = new MoveXModifier(moveDuration, myText.getX(),
					myText.getX() / 1.25f);
			ScaleModifier scale = new ScaleModifier(moveDuration, 1f, 0.5f);

			ParallelEntityModifier parallel = new ParallelEntityModifier(move,
					scale);
			myText.registerEntityModifier(parallel);

		} else { // UP OR DOWN

			MoveYModifier move = new MoveYModifier(moveDuration, myText.getY(),
					myText.getY() / 1.25f);
			ScaleModifier scale = new ScaleModifier(moveDuration, 1f, 0.5f);

			ParallelEntityModifier parallel = new ParallelEntityModifier(move,
					scale);
			myText.registerEntityModifier(parallel);

		}
	}

	public void rotateMenu(float angle, float moveDuration) {

		float angExtra = 15.0f;

		// the current big label becomes small
		bigToSmall(moveDuration);

		// first: we rotate this entity, given an angle + a little bit extra
		// secondly: we undo the extra, leaving the target angle
		float rotation = getRotation();

		// The entity overshoots by 15 degrees in the direction of the turn, then settles back. For
		// example, from 0 with angle -90 it turns 0 to -105, then -105 to -90.
		if (angle < 0)
			angExtra = angExtra * (-1f);

		RotationModifier rotate1 = new RotationModifier(moveDuration, rotation,
				rotation + angle + angExtra);
		// The settle step takes half the time, so a whole turn lasts 1.5 * moveDuration (0.3825 s
		// for 0.255).
		RotationModifier rotate2 = new RotationModifier(moveDuration / 2,
				(rotation + angle + angExtra), rotation + angle);

		SequenceEntityModifier sequence = new SequenceEntityModifier(rotate1,
				rotate2);

		IModifier.IModifierListener<IEntity> pModifierListener = new IModifier.IModifierListener<IEntity>() {
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier,
					IEntity pItem) {
				canRotate = false; // Deshabilitamos el rotar del objeto
			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier,
					IEntity pItem) {
				canRotate = true; // Rehabilitamos el rotar del objeto
			}
		};
		sequence.addModifierListener(pModifierListener);
		this.registerEntityModifier(sequence);

		// Both lists are rotated by the same rule, so listText.get(i) and listSprite.get(i) always
		// belong to the same side. disjoinMenu and joinMenu depend on that pairing. Index 0 is the
		// selected side: its label is the big one, and its text picks the action.
		rotateList(angle);

		rotateListSprite(angle);

		// ahora el nuevo primer elemento vuelve a grande ...
		smallToBig(moveDuration);
	}

	// Esta funcion opera utilizando la lista de los objetos sprite y la rota
	// segun parametro
	private void rotateListSprite(float angle) {
		// moviendo a la derecha
		if (angle > 0) {
			// removemos el ultimo elemento y lo ubicamos primero
			Sprite endSprite = listSprite.get(listSprite.size() - 1);
			// Same reordering as rotateList; the two methods must be changed together.
			listSprite.remove(endSprite);
			listSprite.add(0, endSprite);

		} else if (angle < 0) {
			Sprite firSprite = listSprite.get(0);
			listSprite.remove(firSprite);
			listSprite.add(firSprite);
		}
	}

	// Esta funcion opera utilizando la lista de los objetos de texto y la rota
	// segun parametro
	private void rotateList(float angle) {
		// moviendo a la derecha
		if (angle > 0) {
			// removemos el ultimo elemento y lo ubicamos primero
			Text endText = listText.get(listText.size() - 1);
			// Example: angle > 0 turns [R,B,G,Y] into [Y,R,B,G], and angle < 0 turns it into
			// [B,G,Y,R]. An angle of 0 leaves the list unchanged.
			listText.remove(endText);
			listText.add(0, endText);

		} else if (angle < 0) {
			Text firText = listText.get(0);
			listText.remove(firText);
			listText.add(firText);
		}
	}

	// Solo Funcion utilizada para propositos de debug para mostrar
	// los objetos Texto
	private void showList() {
		System.out.println("Contenido lista");
		for (Text text : listText) {
			System.out.println(text.getText() + " x: " + text.getX() + " y: "
					+ text.getY());
		}
		System.out.println();
	}

	// Esta funcion realiza el movimiento hacia afuera del item Texto y
	// Sprite... el movimiento esta dado en el eje X e Y dependiendo en que
	// posicion se encuentre relativo al centro de la figura
	private void moveUp(float moveDuration, Text text, Sprite sprite) {

		float aux = (activity.camH * 1.2f); // desplazamiento para sacar el
											// lado fuera de la pantalla

		if (text.getY() == 0) { // Izquierda o Derecha
			// The direction comes from the side's current position, not the method name: each side
			// is pushed away from the center along its own axis by camH * 1.2. Start values are
			// read when this is called.
			if (text.getX() < 0) { // Estoy Izquierda
				aux = -aux;
			}

			// luego, hacemos el movimiento
			MoveXModifier moveText = new MoveXModifier(moveDuration,
					text.getX(), text.getX() + aux);
			MoveXModifier moveSprite = new MoveXModifier(moveDuration,
					sprite.getX(), sprite.getX() + aux);

			text.registerEntityModifier(moveText);
			sprite.registerEntityModifier(moveSprite);

		} else {

			if (text.getY() < 0) { // Estoy Abajo
				aux = -aux;
			}

			// luego, hacemos el movimiento
			MoveYModifier moveText = new MoveYModifier(moveDuration,
					text.getY(), text.getY() + aux);
			MoveYModifier moveSprite = new MoveYModifier(moveDuration,
					sprite.getY(), sprite.getY() + aux);

			text.registerEntityModifier(moveText);
			sprite.registerEntityModifier(moveSprite);
		}

	}

	/**
	 * This has the same body as moveUp, so every moveX behaves identically.
	 */
	private void moveRight(float moveDuration, Text text, Sprite sprite) {

		float aux = (activity.camH * 1.2f); // desplazamiento para sacar el
											// lado fuera de la pantalla

		if (text.getY() == 0) { // Izquierda o Derecha
			if (text.getX() < 0) { // Estoy Izquierda
				aux = -aux;
			}

			// luego, hacemos el movimiento
			MoveXModifier moveText = new MoveXModifier(moveDuration,
					text.getX(), text.getX() + aux);
			MoveXModifier moveSprite = new MoveXModifier(moveDuration,
					sprite.getX(), sprite.getX() + aux);

			text.registerEntityModifier(moveText);
			sprite.registerEntityModifier(moveSprite);

		} else {

			if (text.getY() < 0) { // Estoy Abajo
				aux = -aux;
			}

			// luego, hacemos el movimiento
			MoveYModifier moveText = new MoveYModifier(moveDuration,
					text.getY(), text.getY() + aux);
			MoveYModifier moveSprite = new MoveYModifier(moveDuration,
					sprite.getY(), sprite.getY() + aux);

			text.registerEntityModifier(moveText);
			sprite.registerEntityModifier(moveSprite);
		}

	}

	private void moveDown(float moveDuration, Text text, Sprite sprite) {
		moveUp(moveDuration, text, sprite);
	}

	private void moveLeft(float moveDuration, Text text, Sprite sprite) {
		moveRight(moveDuration, text, sprite);
	}

	// esta funcion hace lo inverso a la anterior: devuelve el lado hacia el
	// centro de la figura
	private void moveOrigUp(float moveDuration, Text text, Sprite sprite) {
		// This is the exact inverse of moveUp. For example, with camH 800, a top label at Y 156
		// that was pushed to 1116 comes back to 156.
		float aux = (activity.camH * 1.2f); // desplazamiento para traer el
											// lado de vuelta a la pantalla

		if (text.getY() == 0) { // Izquierda o Derecha
			if (text.getX() < 0) { // Estoy Izquierda
				aux = -aux;
			}

			// luego, hacemos el movimiento
			MoveXModifier moveText = new MoveXModifier(moveDuration,
					text.getX(), text.getX() - aux);
			MoveXModifier moveSprite = new MoveXModifier(moveDuration,
					sprite.getX(), sprite.getX() - aux);

			text.registerEntityModifier(moveText);
			sprite.registerEntityModifier(moveSprite);

		} else {

			if (text.getY() < 0) { // Estoy Abajo
				aux = -aux;
			}

			// luego, hacemos el movimiento
			MoveYModifier moveText = new MoveYModifier(moveDuration,
					text.getY(), text.getY() - aux);
			MoveYModifier moveSprite = new MoveYModifier(moveDuration,
					sprite.getY(), sprite.getY() - aux);

			text.registerEntityModifier(moveText);
			sprite.registerEntityModifier(moveSprite);
		}
	}

	private void moveOrigRight(float moveDuration, Text text, Sprite sprite) {
		float aux = (activity.camH * 1.2f); // desplazamiento para traer el
											// lado de vuelta a la pantalla

		if (text.getY() == 0) { // Izquierda o Derecha
			if (text.getX() < 0) { // Estoy Izquierda
				aux = -aux;
			}

			// luego, hacemos el movimiento
			MoveXModifier moveText = new MoveXModifier(moveDuration,
					text.getX(), text.getX() - aux);
			MoveXModifier moveSprite = new MoveXModifier(moveDuration,
					sprite.getX(), sprite.getX() - aux);

			text.registerEntityModifier(moveText);
			sprite.registerEntityModifier(moveSprite);

		} else {

			if (text.getY() < 0) { // Estoy Abajo
				aux = -aux;
			}

			// luego, hacemos el movimiento
			MoveYModifier moveText = new MoveYModifier(moveDuration,
					text.getY(), text.getY() - aux);
			MoveYModifier moveSprite = new MoveYModifier(moveDuration,
					sprite.getY(), sprite.getY() - aux);

			text.registerEntityModifier(moveText);
			sprite.registerEntityModifier(moveSprite);
		}

	}

	private void moveOrigDown(float moveDuration, Text text, Sprite sprite) {
		moveOrigUp(moveDuration, text, sprite);
	}

	private void moveOrigLeft(float moveDuration, Text text, Sprite sprite) {
		moveOrigRight(moveDuration, text, sprite);
	}

	public void disjoinMenu(float moveDuration) {
		// Deshabilitamos la rotacion durante este estado
		canRotate = false;
		// Touch and rotation stay off after this; only joinMenu turns them back on.
		disableTouch();

		// ahora, definimos el movimiento que debo realizar...
		moveUp(moveDuration, this.listText.get(0), this.listSprite.get(0));
		moveRight(moveDuration, this.listText.get(1), this.listSprite.get(1));
		moveDown(moveDuration, this.listText.get(2), this.listSprite.get(2));
		moveLeft(moveDuration, this.listText.get(3), this.listSprite.get(3));

	}

	public void disableTouch() {
		sceneRef.unregisterTouchArea(this);
	}

	public void enableTouch() {
		sceneRef.registerTouchArea(this);
	}

	public void joinMenu(float moveDuration) {
		// Manejo de permisos...
		canRotate = false;
		disableTouch();

		sceneRef.unregisterTouchArea(this);

		// corremos las acciones de retroceso de los lados

		moveOrigUp(moveDuration, this.listText.get(0), this.listSprite.get(0));
		moveOrigRight(moveDuration, this.listText.get(1), this.listSprite.get(1));
		moveOrigDown(moveDuration, this.listText.get(2), this.listSprite.get(2));
		moveOrigLeft(moveDuration, this.listText.get(3), this.listSprite.get(3));

		// Rotation and touch return only once the sides have had moveDuration to travel back.
		delayMod(moveDuration, new IFunction() {
			@Override
			public void execute() {
				canRotate = true;
				enableTouch();
			}
		});
		
		
	}

	/**
	 * Esta funcion hace el calculo necesario para retornar un boolean
	 * indicando si el movimiento se hizo hacia la derecha o a la izquierda...
	 * considerando que el centro de este menu es el origen
	 * 
	 * @param startX
	 * @param startY
	 * @param destinationX
	 * @param destinationY
	 * @return true si el giro es hacia la derecha
	 */
	public boolean calculateTurn(float startX, float startY, float destinationX, float destinationY) {

		// primero, qué lado se mueve mas. ?
		float dx = destinationX - startX;
		float dy = destinationY- startY;

		boolean turnRight = true;

		// The dominant axis decides the turn, and ties go to the horizontal branch. For example, a
		// swipe upward that starts right of the center returns false, and a swipe rightward that
		// starts above the center returns true. Positions are compared with this entity's
		// position, so the touch coordinates are taken to be in the same space.
		if (Math.abs(dy) > Math.abs(dx)) { // se mueve más arriba / abajo
			if (dy > 0) { // se mueve arriba
				if (startX > this.getX()) {
					turnRight = false;
				} else {
					turnRight = true;
				}
			} else { // se mueve abajo
				if (startX > this.getX()) {
					turnRight = true;
				} else {
					turnRight = false;
				}
			}
		} else { // se mueve más a la derecha /izquierda
			if (dx > 0) { // se mueve a la derecha
				if (startY > this.getY()) { 
					turnRight = true;
				} else { 
					turnRight = false;
				}
			} else { // se mueve a la izquierda
				if (startY > this.getY()) {
					turnRight = false;
				} else {
					turnRight = true;
				}
			}
		}

		return turnRight;
	}

	Text disabledMenuText;
	
	private void showDisabledMenuText ()
	{
		float timeIn = 0.5f;
		float timeOut = 0.5f;
		// Each call fades the message in over 0.5 s and back out over 0.5 s, starting from the
		// alpha 0 set in the constructor.
		FadeInModifier fadeIn = new FadeInModifier(timeIn);
		FadeOutModifier fadeOut = new FadeOutModifier(timeOut);
		SequenceEntityModifier sequence = new SequenceEntityModifier(fadeIn,fadeOut);
		disabledMenuText.registerEntityModifier(sequence);
	}
	
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {

		float posX = pSceneTouchEvent.getX();
		float posY = pSceneTouchEvent.getY();

		boolean processed = false;
		switch (pSceneTouchEvent.getAction()) {

		case TouchEvent.ACTION_DOWN:
			initTouchX = posX;
			initTouchY = posY;
			processed = true;
			break;
		case TouchEvent.ACTION_MOVE:
			processed = true;
			break;
		// A down at exactly (0,0) counts as no down, and the release is ignored. A release is a
		// tap only when the swipe angle is at most 55 degrees, X moved at most camW/10 and Y at
		// most camW/6. With camW 480, that is 48 and 80 units. Anything larger is handled as a
		// swipe.
		case TouchEvent.ACTION_UP:

			// Inicializamos el Event Turn... 
			boolean turnRight;
			
			// Si el Touch Init no fue 0, significa que deberia ser un Touch detectado correctamente
			if (initTouchX != 0 || initTouchY != 0) {
				// si el movimiento no salio de su eje, se trata como un toque
				// sobre alguno de los lados
				if (!(UIUtils.degreeToTurnWithOrigin(this.getX(), this.getY(), initTouchX, initTouchY, posX, posY) > 55f) && !(UIUtils.distanceApplied(initTouchX, posX) > activity.camW / 10) && !(UIUtils.distanceApplied(initTouchY, posY) > activity.camW / 6)){

					// Down and release must both fall inside the same label for it to count as a
					// tap.
					if (listText.get(0).contains(posX, posY)
							&& listText.get(0).contains(initTouchX, initTouchY)
							&& canRotate) {

						// validar si la funcion fue habilitada
						if (activity.getString(R.string.PlayNavigation_ToDo).equals(listText.get(0).getText().toString())){
							// mostrar mensaje
							showDisabledMenuText ();
						}
						else{

							// The action waits 1.1 s, a little longer than the 1 s split, so the
							// sides are already off screen when it runs.
							disjoinMenu(1f);

							// despues de un delay...
							delayMod(1.1f, new IFunction() {
								@Override
								public void execute() {
									// me fijo en quien está la action...
									initAction();
								}
							});
						}

					} else if (listText.get(1).contains(posX, posY)
							&& listText.get(1).contains(initTouchX, initTouchY)) {
						// Tapping index 1 or index 2 both turn the menu by -90, a single step.
						if (canRotate)
							rotateMenu(-90.0f, 0.255f);

					} else if (listText.get(2).contains(posX, posY)
							&& listText.get(2).contains(initTouchX, initTouchY)) {
						if (canRotate)
							rotateMenu(-90.0f, 0.255f);
					} else if (listText.get(3).contains(posX, posY)
							&& listText.get(3).contains(initTouchX, initTouchY)
							&& canRotate) {
						// Tapping index 3 turns the menu by +90.
						rotateMenu(90.0f, 0.255f);
					}

				}
				// en otro caso fue un deslizamiento: doy turno
				else {
					turnRight = this.calculateTurn(initTouchX, initTouchY, posX, posY);

					if (turnRight) {
						// rotar hacia la derecha
						if (canRotate)
							rotateMenu(90.0f, 0.255f);
					} else {
						// rotar hacia la izquierda
						if (canRotate)
							rotateMenu(-90.0f, 0.255f);
					}
				}
			}

			processed = true;
			break;
		}
		// Only down, move and up are consumed; any other action returns false.
		return processed;
	}

	public void initAction() {

		// The action is chosen by comparing the selected label's text with the constructor
		// strings. If strings repeat, the first match in red, blue, green order wins, and any text
		// that matches none of them runs actionYellow.
		String action = this.listText.get(0).getText().toString();

		if (action.equals(this.redString)) {
			actionRed();
		} else if (action.equals(this.blueString)) {
			actionBlue();
		} else if (action.equals(this.greenString)) {
			actionGreen();
		} else {
			actionYellow();
		}
	}

	public abstract void actionRed();

	public abstract void actionBlue();

	public abstract void actionGreen();

	public abstract void actionYellow();

}
