package com.belletix.manager;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.belletix.functions.iOS7Colors;
import com.belletix.squares.GameActivity;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.EmptyBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.bitmap.source.decorator.BaseBitmapTextureAtlasSourceDecorator;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.color.Color;
import org.andengine.util.modifier.IModifier;

/**
 * Clase que mantiene todos los recursos, fuentes, y efectos necesarios para el juego.
 * Solo puede existir una unica instancia de esta clase en todo el juego.
 *
 */
public class ResourcesManager{

    /**
     * This size is also used for the menu, game, finish and splash atlases, not only for fonts, so
     * changing it changes how many squares fit in each atlas.
     */
    final int SIZE_TEXTURE_FONT = 1024;
    /**
     * The single shared instance. Its engine, activity, camera and vbom fields stay null until
     * prepareManager fills them.
     */
    private static final ResourcesManager INSTANCE = new ResourcesManager();

    // -> Fuentes
    /**
     * Font para los mensajes de cargandoString varios. Un pequeno tamano.
     */
    public Font mFontLoad;
    /**
     * Fuentes usadas para los menus del juego.
     */
    public Font mFontMenuInfo, mFontTitle, mFontMenu, mFontMenuBack;
    /**
     * Font usado para la luz, esquina superior, en el modo jugar.
     */
    public Font mFontTemp;
    /**
     * Loaded only by loadSplashScreen, not by loadResources.
     */
    public Font mFontSplash;
    /**
     * Font para la luz, esquina superior, en el modo jugar, cuando se le agrega tiempo
     * Es mas pequeno qu emFontTemp
     */
    public Font mFontLabel;
    /**
     * Font para el juego. El numero en los cuadrados
     */
    public Font mFont;

    public Font mFontFinishGame, mFontFinishGameScore;
    /**
     * Fonts para mostrar instruciones hacia el usuario, para que
     * realize algun tipo de accion
     */
    public Font mFontTutorial, mFontTutorialMedium, mFontTutorialSmall;

    // -> Nombre de los archivos de la fuente
    private static String nameFont = "minyanouvellerg.ttf";
    /**
     * The full asset path for nameFont, matching the "font/" base path set in loadFonts.
     */
    public  static String nameFontWithAsset = "font/"+nameFont;

    // -> Sound
    public Sound mSquareSelectedSound, mWrongSelectionSound, mCorrectSelectionSound;

    // -> Game Variables
    public GameActivity activity;
    public Camera camera;
    public Engine engine;
    public VertexBufferObjectManager vbom;

    // -> Graphics
    /** Arreglo de colores usados para cuadrados en el menu **/
    public ITextureRegion menuGreen,menuRed, menuBlue, menuYellow;
    /**
     * Filled in loadMenuGraphics in green, red, blue, yellow order.
     */
    public ITextureRegion[] texturesMenu;

    /** atlases para el logo de la portada **/
    public ITextureRegion splashGreen,splashRed, splashBlue, splashYellow;

    /** Atlas para el juego y los diferentes cuadrados usados dentro del mismo **/
    public ITextureRegion pauseRegion;
    public BitmapTextureAtlas atlasRed, atlasGreen, atlasBlue, atlasYellow, atlasGray, atlasWhite;
    /**
     * Filled in loadSquaresGraphics. See that method for the index order.
     */
    public ITextureRegion[] textures;

    /** atlas que contiene los botones del About **/
    public ITextureRegion aboutRateRegion, aboutContactRegion, aboutShareRegion;

    /** Atlas que contiene los botones del Menu de finish del juego **/
    public ITextureRegion backRegion, resetRegion, shareRegion, rankingRegion;

    /** Botones de activacion/desactivacion de funcionalidades, en especial de tutorial **/
    public ITextureRegion settingTutorialRegion;

    /** Atlases usados para construir las texturas del juego **/
    BuildableBitmapTextureAtlas finishTextureAtlas;
    private BuildableBitmapTextureAtlas splashTextureAtlas;
    private BuildableBitmapTextureAtlas menuTextureAtlas;

    /**
     * mCreando una nueva instancia de esta clase
     */
    public ResourcesManager() {}

    /**
     * Se cargan todos los recursos necesarios para poder correr el juego
     */
    public void loadResources(){
        // Graphics, fonts and audio are loaded in this order. Every step needs prepareManager to
        // have run first.
        loadGraphics();
        loadFonts();
        loadAudio();
    }

    /**
     * Se carga todos los recursos gráficos.
     */
    private void loadGraphics(){
        loadMenuGraphics();
        loadGameGraphics();
        loadFinishGameGraphics();
    }

    /**
     * Se carga todos los font son los que trabaja el juego internamente.
     */
    private void loadFonts(){
        // The FontFactory base path is global state, so nameFont is resolved under "font/".
        // nameFontWithAsset gives the same file as a full asset path.
        FontFactory.setAssetBasePath("font/");

        // Each font gets its own 1024x1024 texture. Glyphs are rendered into it at the given pixel
        // size, so very large sizes take more of that space.
        ITexture mFontLoadTexture = new BitmapTextureAtlas(activity.getTextureManager(), SIZE_TEXTURE_FONT, SIZE_TEXTURE_FONT, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mFontLoad = FontFactory.createFromAsset(activity.getFontManager(), mFontLoadTexture, activity.getAssets(), nameFont, activity.converToDp(40), true, Color.BLACK_ARGB_PACKED_INT);
        mFontLoad.load();

        ITexture mFontTutorialTexture = new BitmapTextureAtlas(activity.getTextureManager(), SIZE_TEXTURE_FONT, SIZE_TEXTURE_FONT, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // Tutorial and game font sizes scale with activity.squareSize. For example, squareSize 90
        // gives tutorial 90, medium 60, small 45, menu info about 34, menu back 45, game 135 and
        // label 30.
        mFontTutorial = FontFactory.createFromAsset(activity.getFontManager(), mFontTutorialTexture, activity.getAssets(), nameFont, activity.squareSize, true, Color.BLACK_ARGB_PACKED_INT);
        mFontTutorial.load();

        ITexture mFontTutorialMediumTexture = new BitmapTextureAtlas(activity.getTextureManager(), SIZE_TEXTURE_FONT, SIZE_TEXTURE_FONT, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mFontTutorialMedium = FontFactory.createFromAsset(activity.getFontManager(), mFontTutorialMediumTexture, activity.getAssets(), nameFont, activity.squareSize/1.5f, true, Color.BLACK_ARGB_PACKED_INT);
        mFontTutorialMedium.load();

        ITexture mFontTutorialSmallTexture = new BitmapTextureAtlas(activity.getTextureManager(), SIZE_TEXTURE_FONT, SIZE_TEXTURE_FONT, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mFontTutorialSmall = FontFactory.createFromAsset(activity.getFontManager(), mFontTutorialSmallTexture, activity.getAssets(), nameFont, activity.squareSize/2, true, Color.BLACK_ARGB_PACKED_INT);
        mFontTutorialSmall.load();
        /**
         * ** Menu fonts ** *
         */
        ITexture mFontMenuTexture = new BitmapTextureAtlas(activity.getTextureManager(), SIZE_TEXTURE_FONT, SIZE_TEXTURE_FONT, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mFontMenu = FontFactory.createFromAsset(activity.getFontManager(), mFontMenuTexture, activity.getAssets(), nameFont, activity.squareMenuSize, true, Color.BLACK_ARGB_PACKED_INT);
        mFontMenu.load();

        ITexture mFontMenuBackTexture = new BitmapTextureAtlas(activity.getTextureManager(), SIZE_TEXTURE_FONT, SIZE_TEXTURE_FONT, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mFontMenuBack = FontFactory.createFromAsset(activity.getFontManager(), mFontMenuBackTexture, activity.getAssets(), nameFont, activity.squareSize * 0.5f, true, Color.BLACK_ARGB_PACKED_INT);
        mFontMenuBack.load();

        ITexture mFontMenuInfoTexture = new BitmapTextureAtlas(activity.getTextureManager(), SIZE_TEXTURE_FONT, SIZE_TEXTURE_FONT, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mFontMenuInfo = FontFactory.createFromAsset(activity.getFontManager(), mFontMenuInfoTexture, activity.getAssets(), nameFont, activity.squareSize/2.65f, true, Color.BLACK_ARGB_PACKED_INT);
        mFontMenuInfo.load();

        ITexture mFontTitleTexture = new BitmapTextureAtlas(activity.getTextureManager(), SIZE_TEXTURE_FONT, SIZE_TEXTURE_FONT, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // The title uses a second font file, resolved under the same "font/" base path.
        mFontTitle = FontFactory.createFromAsset(activity.getFontManager(), mFontTitleTexture, activity.getAssets(), "ardestine.ttf", activity.squareMenuSize, true, Color.WHITE_ARGB_PACKED_INT);
        mFontTitle.load();

        /**
         * ** Game fonts **
         */
        ITexture mFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), SIZE_TEXTURE_FONT, SIZE_TEXTURE_FONT, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mFont = FontFactory.createFromAsset(activity.getFontManager(), mFontTexture, activity.getAssets(), nameFont, activity.squareSize * 1.5f, true, Color.BLACK_ARGB_PACKED_INT);
        mFont.load();

        ITexture mFontTempTexture = new BitmapTextureAtlas(activity.getTextureManager(), SIZE_TEXTURE_FONT, SIZE_TEXTURE_FONT, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // squareSize*3/2 equals the 1.5x size of mFont whenever the product divides exactly, for
        // example 90 gives 135.
        mFontTemp = FontFactory.createFromAsset(activity.getFontManager(), mFontTempTexture, activity.getAssets(), nameFont, activity.squareSize*3/2, true, Color.BLACK_ARGB_PACKED_INT);
        mFontTemp.load();

        ITexture mFontLabelTexture = new BitmapTextureAtlas(activity.getTextureManager(), SIZE_TEXTURE_FONT, SIZE_TEXTURE_FONT, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // The multiplication happens before the division, so squareSize 90 gives 90/3 = 30.
        mFontLabel = FontFactory.createFromAsset(activity.getFontManager(), mFontLabelTexture, activity.getAssets(), nameFont, activity.squareSize*1/3, true, Color.BLACK_ARGB_PACKED_INT);
        mFontLabel.load();

        ITexture mFontFinishGameTexture = new BitmapTextureAtlas(activity.getTextureManager(), SIZE_TEXTURE_FONT, SIZE_TEXTURE_FONT, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mFontFinishGame = FontFactory.createFromAsset(activity.getFontManager(), mFontFinishGameTexture, activity.getAssets(), nameFont, activity.squareSize, true, Color.WHITE_ABGR_PACKED_INT);
        mFontFinishGame.load();

        ITexture mFontFinishGameScoreTexture = new BitmapTextureAtlas(activity.getTextureManager(), SIZE_TEXTURE_FONT, SIZE_TEXTURE_FONT, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mFontFinishGameScore = FontFactory.createFromAsset(activity.getFontManager(), mFontFinishGameScoreTexture, activity.getAssets(), nameFont, activity.squareSize * 1.5f, true, Color.WHITE_ABGR_PACKED_INT);
        mFontFinishGameScore.load();
    }

    /**
     * Se cargan todos los sonidos.
     */
    private void loadAudio(){
        SoundFactory.setAssetBasePath("mfx/");
        // Each sound is created in turn. If one file fails, the ones after it in this try are
        // never created and stay null, and the error is only logged.
        try{
            mSquareSelectedSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "squareSelected.ogg");
            mWrongSelectionSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "wrongSelection.ogg");
            mCorrectSelectionSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "correctSelection.ogg");
        }catch (final IllegalStateException e){
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Cargando los recuros necesarios para el menu
     */
    private void loadMenuGraphics(){
        // The sources in this atlas draw their own images through textureColorWithImage, which
        // ignores this base path.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
        // All menu squares and the about and tutorial buttons must fit together in this one
        // 1024x1024 atlas.
        menuTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), SIZE_TEXTURE_FONT, SIZE_TEXTURE_FONT, TextureOptions.BILINEAR);

        menuGreen = BitmapTextureAtlasTextureRegionFactory.createFromSource(menuTextureAtlas, textureColorMenu(iOS7Colors.iOS7greenColor()));
        menuRed = BitmapTextureAtlasTextureRegionFactory.createFromSource(menuTextureAtlas, textureColorMenu(iOS7Colors.iOS7redColor()));
        menuBlue = BitmapTextureAtlasTextureRegionFactory.createFromSource(menuTextureAtlas, textureColorMenu(iOS7Colors.iOS7lightBlueColor()));
        menuYellow = BitmapTextureAtlasTextureRegionFactory.createFromSource(menuTextureAtlas, textureColorMenu(iOS7Colors.iOS7yellowColor()));

        // The order matches textures[0..3]: green, red, blue, yellow. Code that indexes one array
        // by the other depends on this.
        texturesMenu = new ITextureRegion[4];
        texturesMenu[0] = menuGreen;
        texturesMenu[1] = menuRed;
        texturesMenu[2] = menuBlue;
        texturesMenu[3] = menuYellow;

        /** Textures About Menu*/
        aboutContactRegion = BitmapTextureAtlasTextureRegionFactory.createFromSource(menuTextureAtlas, textureColorMenu(iOS7Colors.iOS7yellowColor(),"gfx/mailButton.png"));
        aboutRateRegion = BitmapTextureAtlasTextureRegionFactory.createFromSource(menuTextureAtlas, textureColorMenu(iOS7Colors.iOS7lightBlueColor(),"gfx/rateButton.png"));
        aboutShareRegion = BitmapTextureAtlasTextureRegionFactory.createFromSource(menuTextureAtlas, textureColorMenu(iOS7Colors.iOS7redColor(),"gfx/shareButton.png"));

        settingTutorialRegion = BitmapTextureAtlasTextureRegionFactory.createFromSource(menuTextureAtlas, textureColorMenu(iOS7Colors.iOS7lightBlueColor(),"gfx/tutorialButton.png"));

        try {
            // The builder arguments are atlas border spacing, spacing between sources and source
            // padding, which leaves 1 pixel between squares. If the squares do not fit in
            // 1024x1024, build throws, load is skipped, the error is only logged, and every region
            // in this atlas is left unusable.
            menuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
            menuTextureAtlas.load();
        }catch (ITextureAtlasBuilder.TextureAtlasBuilderException e){
            e.printStackTrace();
        }
    }

    /**
     * Metodo que construye un cuadrado con un tamano especifico y un color de fondo
     *
     * @param myColor       Color de fondo del cuadrado
     * @param width         Ancho del cuadrado
     * @param height        Altura del cuadrado
     * @param cornerRadius  Radio de las esquinas
     * @return              Decorador para las texturas
     */
    public IBitmapTextureAtlasSource textureColorTimeBar(final int myColor, final int width, final int height, final int cornerRadius){
        // An empty bitmap of width x height that gets a rounded rectangle filling its whole area.
        // cornerRadius is in pixels.
        IBitmapTextureAtlasSource baseTextureSource = new EmptyBitmapTextureAtlasSource(width, height);
        IBitmapTextureAtlasSource texture = new BaseBitmapTextureAtlasSourceDecorator(baseTextureSource) {
            @Override
            protected void onDecorateBitmap(Canvas pCanvas) throws Exception {
                // This runs when the texture is loaded, not when the source is created, so the
                // drawing uses the values captured by this closure at load time.
                mPaint.setColor(myColor);
                mPaint.setAntiAlias(true);
                RectF rect = new RectF(0, 0, width, height);
                pCanvas.drawRoundRect(rect, cornerRadius, cornerRadius, mPaint);
            }

            // deepCopy throws, so any code path that copies this source fails. Each source is
            // meant to be placed in one atlas.
            @Override
            public BaseBitmapTextureAtlasSourceDecorator deepCopy() {
                throw new IModifier.DeepCopyNotSupportedException();
            }
        };
        return texture;
    }

    /**
     * Se obtiene el color de fondo y las dimenciones para un bloque
     * @param color Color de fondo del bloque
     * @param width Ancho
     * @param height Altura
     * @return Bloque con todas las indicaciones
     */
    public ITextureRegion textureColorTimeBar(final int color, final int width, final int height){
        // The atlas is exactly width x height, and the region at 0,0 covers all of it. Every call
        // creates and loads a new texture.
        BitmapTextureAtlas atlasTimeBar = new BitmapTextureAtlas(activity.getTextureManager(), width, height, TextureOptions.BILINEAR);
        IBitmapTextureAtlasSource texture;
        texture = textureColorTimeBar(color, width, height, activity.squareCornerRadius);
        ITextureRegion textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromSource(atlasTimeBar, texture, 0, 0);
        atlasTimeBar.load();
        return textureRegion;
    }

    /**
     * Se obtiene el color y el arco de los bordes para poder crear un cuadrado
     * @param myColor Color del Cuadrado
     * @return Cuadrado
     */
    public IBitmapTextureAtlasSource textureColor(final int myColor, final int realSize, final int cornerRadius){
        // Same as textureColorTimeBar, but for a square of side realSize.
        IBitmapTextureAtlasSource baseTextureSource = new EmptyBitmapTextureAtlasSource(realSize, realSize);
        IBitmapTextureAtlasSource texture = new BaseBitmapTextureAtlasSourceDecorator(baseTextureSource) {
            @Override
            protected void onDecorateBitmap(Canvas pCanvas) throws Exception {
                mPaint.setColor(myColor);
                mPaint.setAntiAlias(true);
                RectF rect = new RectF(0, 0, realSize, realSize);
                pCanvas.drawRoundRect(rect, cornerRadius, cornerRadius, mPaint);
            }

            @Override
            public BaseBitmapTextureAtlasSourceDecorator deepCopy() {
                throw new IModifier.DeepCopyNotSupportedException();
            }
        };
        return texture;
    }
    /**
     * Método que construye un cuadrado con un tamañó específico y un color de fondo
     * Dentro de un cuadrado una imagen, por parametro
     *
     * @param myColor       Color de fondo del Cuadrado
     * @param realSize      Tamaño Completo del Cuadrado
     * @param cornerRadius  Radio de las esquinas
     * @param image         Example "image.png"
     * @return Cuadrado con la imagen dentro de él.
     */
    public IBitmapTextureAtlasSource textureColorWithImage(final int myColor, final int realSize, final int cornerRadius, final String image){
        IBitmapTextureAtlasSource baseTextureSource = new EmptyBitmapTextureAtlasSource(realSize, realSize);
        IBitmapTextureAtlasSource texture = new BaseBitmapTextureAtlasSourceDecorator(baseTextureSource) {
            @Override
            protected void onDecorateBitmap(Canvas pCanvas) throws Exception {

                mPaint.setColor(myColor);
                mPaint.setAntiAlias(true);

                RectF rectf = new RectF(0,0,realSize,realSize);
                pCanvas.drawRoundRect(rectf, cornerRadius, cornerRadius, mPaint);

                // The image is opened through AssetManager directly, so the factory asset base
                // path does not apply and callers must pass the full asset path, such as
                // "gfx/mailButton.png".
                InputStream inputStream = activity.getAssets().open(image);
                Bitmap mBitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
                // With a null source rect the whole bitmap is scaled to fill the square and its
                // aspect ratio is not kept. The same paint is reused, so any alpha in myColor also
                // fades the image.
                pCanvas.drawBitmap(mBitmap, null,rectf,mPaint);
            }

            @Override
            public BaseBitmapTextureAtlasSourceDecorator deepCopy() {
                throw new IModifier.DeepCopyNotSupportedException();
            }
        };
        return texture;
    }

    /**
     * Ver {@link com.belletix.manager.ResourcesManager#textureColor(int, int, int)}
     * mMenu del juego
     *
     * @param myColor Color de fondo del Cuadrado
     * @return Cuadrado con la informacion indicada
     */
    public IBitmapTextureAtlasSource textureColorMenu(final int myColor){
        // Menu squares use squareMenuRealSize, while game squares use squareRealSize through
        // textureColor(int).
        return textureColor(myColor,activity.squareMenuRealSize, activity.squareCornerRadius);
    }

    /**
     * Ver {@link com.belletix.manager.ResourcesManager#textureColorWithImage}
     * mMenu del juego
     *
     * @param myColor Color de fondo del Cuadrado
     * @return Cuadrado con la informacion indicada
     */
    public IBitmapTextureAtlasSource textureColorMenu(final int myColor, final String image){
        return textureColorWithImage(myColor, activity.squareMenuRealSize, activity.squareCornerRadius, image);
    }

    /**
     * Ver {@link com.belletix.manager.ResourcesManager#textureColorWithImage}
     * mMenu del juego
     * @param myColor Color de fondo del cuadrado
     * @param image Imagen
     * @param size Tamanno del cuadrado
     * @return Cuadrado
     */
    public IBitmapTextureAtlasSource textureColorMenu(final int myColor, final String image, final int size){
        // The size overrides squareMenuRealSize. For example, the pause button at squareSize*1.25
        // with squareSize 80 is 100 pixels.
        return textureColorWithImage(myColor, size , activity.squareCornerRadius, image);
    }

    /**
     * Ver {@link com.belletix.manager.ResourcesManager#textureColor(int, int, int)}
     * Cuadrados del juego
     * @param myColor Color de fondo del cuadrado
     * @return Cuadrado creado
     */
    public IBitmapTextureAtlasSource textureColor(final int myColor){
        // The bitmap size is fixed here from activity.squareRealSize at the moment this source is
        // created.
        IBitmapTextureAtlasSource baseTextureSource = new EmptyBitmapTextureAtlasSource(activity.squareRealSize, activity.squareRealSize);
        IBitmapTextureAtlasSource texture = new BaseBitmapTextureAtlasSourceDecorator(baseTextureSource) {
            @Override
            protected void onDecorateBitmap(Canvas pCanvas) throws Exception {
                mPaint.setColor(myColor);
                mPaint.setAntiAlias(true);
                // The size and corner radius are read again from activity when the bitmap is
                // decorated, not when the source is made, so a change to squareRealSize in between
                // would draw a rectangle of a different size than the empty source from the line
                // above.
                RectF rect = new RectF(0, 0, activity.squareRealSize, activity.squareRealSize);
                pCanvas.drawRoundRect(rect, activity.squareCornerRadius, activity.squareCornerRadius, mPaint);
            }

            @Override
            public BaseBitmapTextureAtlasSourceDecorator deepCopy() {
                throw new IModifier.DeepCopyNotSupportedException();
            }
        };
        return texture;
    }

    /**
     * Se cargan todos los cuadrados que se van a utilizar durante el juego
     */
    private void  loadSquaresGraphics(){
        /* Se crea un BitmapTextureAtlas para poder guardar la textura */
        atlasRed = new BitmapTextureAtlas(activity.getTextureManager(), activity.squareRealSize, activity.squareRealSize, TextureOptions.BILINEAR);
        atlasGreen = new BitmapTextureAtlas(activity.getTextureManager(), activity.squareRealSize, activity.squareRealSize, TextureOptions.BILINEAR);
        atlasBlue = new BitmapTextureAtlas(activity.getTextureManager(), activity.squareRealSize, activity.squareRealSize, TextureOptions.BILINEAR);
        atlasYellow = new BitmapTextureAtlas(activity.getTextureManager(), activity.squareRealSize, activity.squareRealSize, TextureOptions.BILINEAR);
        atlasGray = new BitmapTextureAtlas(activity.getTextureManager(), activity.squareRealSize, activity.squareRealSize, TextureOptions.BILINEAR);
        atlasWhite = new BitmapTextureAtlas(activity.getTextureManager(), activity.squareRealSize, activity.squareRealSize, TextureOptions.BILINEAR);

        // Index order: 0 green, 1 red, 2 blue, 3 yellow, 4 gray, 5 white. The first four follow
        // the same order as texturesMenu.
        textures = new ITextureRegion[6];

        // -> Se crean los cuadrados
        IBitmapTextureAtlasSource decTextRed = textureColor(iOS7Colors.iOS7redColor());
        IBitmapTextureAtlasSource decTextBlue = textureColor(iOS7Colors.iOS7lightBlueColor());
        IBitmapTextureAtlasSource decTextYellow = textureColor(iOS7Colors.iOS7yellowColor());
        IBitmapTextureAtlasSource decTextGreen = textureColor(iOS7Colors.iOS7greenColor());
        IBitmapTextureAtlasSource decTextGray = textureColor(android.graphics.Color.GRAY);
        IBitmapTextureAtlasSource decTextWhite = textureColor(iOS7Colors.iOS7whiteColor());

        // -> Se crean las regiones y se cargan los atlas
        textures[0] = BitmapTextureAtlasTextureRegionFactory.createFromSource(atlasGreen, decTextGreen, 0, 0);
        // Each atlas is loaded right after its only region is placed in it, so no build step is
        // needed.
        atlasGreen.load();

        textures[1] = BitmapTextureAtlasTextureRegionFactory.createFromSource(atlasRed, decTextRed, 0, 0);
        atlasRed.load();

        textures[2] = BitmapTextureAtlasTextureRegionFactory.createFromSource(atlasBlue, decTextBlue, 0, 0);
        atlasBlue.load();

        textures[3] = BitmapTextureAtlasTextureRegionFactory.createFromSource(atlasYellow, decTextYellow, 0, 0);
        atlasYellow.load();

        textures[4] = BitmapTextureAtlasTextureRegionFactory.createFromSource(atlasGray, decTextGray, 0, 0);
        atlasGray.load();

        textures[5] = BitmapTextureAtlasTextureRegionFactory.createFromSource(atlasWhite, decTextWhite, 0, 0);
        atlasWhite.load();

    }

    /**
     * Recursos graficos durante el juego
     */
    private void loadGameGraphics(){
        loadSquaresGraphics();

        // -> ** Textures Uno solo ITextureRegion **
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

        // Only pauseRegion keeps a reference to this atlas once the method returns.
        BuildableBitmapTextureAtlas gameTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), SIZE_TEXTURE_FONT, SIZE_TEXTURE_FONT, TextureOptions.BILINEAR);

        // The cast truncates, so squareSize 90 gives 112 pixels.
        pauseRegion = BitmapTextureAtlasTextureRegionFactory.createFromSource(gameTextureAtlas, textureColorMenu(iOS7Colors.iOS7blackGradientEndColor(),"gfx/pauseButton.png", (int) (activity.squareSize*1.25f)));

        try {
            gameTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
            gameTextureAtlas.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
    }

    /**
     * Recursos graficos cuando se finaliza el juego
     */
    private void loadFinishGameGraphics(){
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        // Unlike the menu atlas, this atlas uses premultiplied alpha.
        finishTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), SIZE_TEXTURE_FONT, SIZE_TEXTURE_FONT, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

        backRegion = BitmapTextureAtlasTextureRegionFactory.createFromSource(finishTextureAtlas, textureColorMenu(iOS7Colors.iOS7redColor(),"gfx/backButton.png"));
        resetRegion = BitmapTextureAtlasTextureRegionFactory.createFromSource(finishTextureAtlas, textureColorMenu(iOS7Colors.iOS7yellowColor(),"gfx/restartButton.png"));
        shareRegion = BitmapTextureAtlasTextureRegionFactory.createFromSource(finishTextureAtlas, textureColorMenu(iOS7Colors.iOS7lightBlueColor(),"gfx/shareButton.png"));
        rankingRegion = BitmapTextureAtlasTextureRegionFactory.createFromSource(finishTextureAtlas, textureColorMenu(iOS7Colors.iOS7greenColor(),"gfx/rankingButton.png"));

        try {
            // This atlas uses 16 pixels between sources, unlike the 1 pixel used by the menu, game
            // and splash atlases.
            finishTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 16, 0));
            finishTextureAtlas.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
    }

    /**
     * Cargando la portada del juego.
     */
    public void loadSplashScreen(){
        // This method is separate from loadResources and can run before it. activity must already
        // be set, because the squares are sized from squareMenuRealSize.
        splashTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), SIZE_TEXTURE_FONT, SIZE_TEXTURE_FONT, TextureOptions.BILINEAR);

        splashGreen = BitmapTextureAtlasTextureRegionFactory.createFromSource(splashTextureAtlas, textureColorMenu(iOS7Colors.iOS7greenColor()));
        splashRed = BitmapTextureAtlasTextureRegionFactory.createFromSource(splashTextureAtlas, textureColorMenu(iOS7Colors.iOS7redColor()));
        splashBlue = BitmapTextureAtlasTextureRegionFactory.createFromSource(splashTextureAtlas, textureColorMenu(iOS7Colors.iOS7lightBlueColor()));
        splashYellow = BitmapTextureAtlasTextureRegionFactory.createFromSource(splashTextureAtlas, textureColorMenu(iOS7Colors.iOS7yellowColor()));

        try {
            splashTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
            splashTextureAtlas.load();
        }catch (ITextureAtlasBuilder.TextureAtlasBuilderException e){
            e.printStackTrace();
        }

        ITexture mFontSplashTexture = new BitmapTextureAtlas(activity.getTextureManager(), SIZE_TEXTURE_FONT, SIZE_TEXTURE_FONT, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // Same file, size and color as mFontLoad, but loaded into its own texture.
        mFontSplash = FontFactory.createFromAsset(activity.getFontManager(), mFontSplashTexture, activity.getAssets(), nameFont, activity.converToDp(40), true, Color.BLACK_ARGB_PACKED_INT);
        mFontSplash.load();
    }

    public void unloadSplashScreen(){
    }


    /**
     * This must run before loadResources or loadSplashScreen, because every loader dereferences
     * activity and engine. Calling it again replaces the references but reloads nothing.
     */
    public static void prepareManager(Engine engine, GameActivity activity, Camera camera, VertexBufferObjectManager vbom)    {
        getInstance().engine = engine;
        getInstance().activity = activity;
        getInstance().camera = camera;
        getInstance().vbom = vbom;
    }

    public static ResourcesManager getInstance(){
        return INSTANCE;
    }
}
