/*
 * Base scene that copies the engine, activity, vertex buffer manager and camera from the
 * ResourcesManager singleton into public fields, then has the subclass build itself. Subclasses
 * supply the scene content, back-key handling, their scene type and disposal.
 */
package com.belletix.scene;

import com.belletix.manager.ResourcesManager;
import com.belletix.manager.SceneManager;
import com.belletix.squares.GameActivity;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseScene extends Scene
{
    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------
    
    public Engine engine;
    public GameActivity activity;
    public ResourcesManager resourcesManager;
    public VertexBufferObjectManager vbom;
    public Camera camera;
    
    //---------------------------------------------
    // CONSTRUCTOR
    //---------------------------------------------
    
    public BaseScene()
    {
        // ResourcesManager must already hold these objects; the references are copied once here,
        // so later reassignment of the manager's fields is not seen by this scene.
        this.resourcesManager = ResourcesManager.getInstance();
        this.engine = resourcesManager.engine;
        this.activity = resourcesManager.activity;
        this.vbom = resourcesManager.vbom;
        this.camera = resourcesManager.camera;
        // This runs inside the constructor, before the subclass constructor body and field
        // initializers. Any subclass field that has an initializer is set again after createScene
        // returns, and fields assigned only in the subclass constructor are still unset here.
        createScene();
    }
    
    //---------------------------------------------
    // ABSTRACTION
    //---------------------------------------------
    
    public abstract void createScene();

    public abstract void onBackKeyPressed();
    
    public abstract SceneManager.SceneType getSceneType();
    
    public abstract void disposeScene();
    
}
