// Stand-in for the engine's random object types: each makes new scene objects of its kind.
package com.amaxsoftware.oge.objects;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class RandomObjects {
    private final Map<String, Supplier<SceneObject>> types = new HashMap<>();

    public void addType(String typeName, Supplier<SceneObject> type) {
        types.put(typeName, type);
    }

    public SceneObject generateSceneObject(String typeName) {
        return types.get(typeName).get();
    }
}
