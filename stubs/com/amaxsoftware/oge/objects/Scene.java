// Stand-in for the engine's scene: objects in drawing order, matrices, lights and eye.
package com.amaxsoftware.oge.objects;

import com.amaxsoftware.oge.lights.Lights;

import java.util.ArrayList;

public class Scene extends ArrayList<SceneObject> {
    private final float[] viewMatrix = new float[16];
    private final float[] projectionMatrix = new float[16];
    private final Lights lights = new Lights();
    private final Eye eye = new Eye();

    /** The first object of that name, or null. */
    public SceneObject get(String name) {
        for (SceneObject sceneObject : this) {
            if (sceneObject.getName().equals(name)) {
                return sceneObject;
            }
        }
        return null;
    }

    public void addObject(SceneObject sceneObject) {
        sceneObject.setScene(this);
        add(sceneObject);
    }

    public float[] getViewMatrix() {
        return viewMatrix;
    }

    public float[] getProjectionMatrix() {
        return projectionMatrix;
    }

    public Lights getLights() {
        return lights;
    }

    public Eye getEye() {
        return eye;
    }

    public static class Eye {
        private final float[] position = new float[3];

        public float[] getPosition() {
            return position;
        }
    }
}
