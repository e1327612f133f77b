// Stand-in for the engine's drawer interface: init once with the context, then draw objects.
package com.amaxsoftware.oge.objects;

import android.content.Context;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.utils.Parameters;

public interface IDrawer {
    void init(Context applicationContext, OGEContext oge, Parameters parameters);

    void draw(SceneObject sceneObject);
}
