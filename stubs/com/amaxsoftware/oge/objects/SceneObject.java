// Stand-in for the engine's scene object; its life time counts in ms from its creation.
package com.amaxsoftware.oge.objects;

import android.opengl.Matrix;
import android.os.SystemClock;

import com.amaxsoftware.oge.resources.models.Model;

public class SceneObject {
    private final long createdAt = SystemClock.uptimeMillis();
    private final String name;
    private final Model model;
    private final float[] position;
    private final float[] scale;
    private IDrawer modelDrawer;
    private Scene scene;

    public SceneObject(String name, Model model, IDrawer modelDrawer, float[] position, float[] scale) {
        this.name = name;
        this.model = model;
        this.modelDrawer = modelDrawer;
        this.position = position;
        this.scale = scale;
    }

    public float[] getModelMatrix() {
        float[] matrix = new float[16];
        Matrix.setIdentityM(matrix, 0);
        Matrix.translateM(matrix, 0, position[0], position[1], position[2]);
        Matrix.scaleM(matrix, 0, scale[0], scale[1], scale[2]);
        return matrix;
    }

    public long getLifeTime() {
        return SystemClock.uptimeMillis() - createdAt;
    }

    public String getName() {
        return name;
    }

    public Model getModel() {
        return model;
    }

    public float[] getPosition() {
        return position;
    }

    public IDrawer getModelDrawer() {
        return modelDrawer;
    }

    public void setModelDrawer(IDrawer modelDrawer) {
        this.modelDrawer = modelDrawer;
    }

    public Scene getScene() {
        return scene;
    }

    void setScene(Scene scene) {
        this.scene = scene;
    }
}
