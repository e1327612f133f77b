// Stand-in for the engine's resources: drawers, textures from drawables, the sprite drawer.
package com.amaxsoftware.oge.resources;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.IDrawer;
import com.amaxsoftware.oge.utils.Parameters;

import java.util.HashMap;
import java.util.Map;

public class Resources {
    public enum EDefaultDrawers { SPRITE }

    private final OGEContext oge;
    private final Map<String, IDrawer> drawers = new HashMap<>();
    private final Map<String, Integer> textures = new HashMap<>();
    private IDrawer spriteDrawer;

    public Resources(OGEContext oge) {
        this.oge = oge;
    }

    public void addDrawer(String name, IDrawer drawer, Parameters parameters) {
        drawer.init(oge.getContext().getApplicationContext(), oge, parameters);
        drawers.put(name, drawer);
    }

    public IDrawer getDrawer(String name) {
        return drawers.get(name);
    }

    public IDrawer getDefaultDrawer(EDefaultDrawers drawer) {
        if (spriteDrawer == null) {
            spriteDrawer = new SpriteDrawer();
            spriteDrawer.init(oge.getContext().getApplicationContext(), oge, new Parameters());
        }
        return spriteDrawer;
    }

    public void addTexture(String name) {
        Context context = oge.getContext();
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), id);
        int[] texture = new int[1];
        GLES20.glGenTextures(1, texture, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture[0]);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        bitmap.recycle();
        textures.put(name, texture[0]);
    }

    public int getTexture(String name) {
        return textures.get(name);
    }
}
