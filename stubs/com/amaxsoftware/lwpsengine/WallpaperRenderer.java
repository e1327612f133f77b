// Stand-in for the engine's wallpaper renderer, started and updated by OGEWallpaper's engine.
package com.amaxsoftware.lwpsengine;

import android.content.Context;

import com.amaxsoftware.oge.OGEContext;

public abstract class WallpaperRenderer {
    private final Context context;
    private OGEContext ogeContext;

    public WallpaperRenderer(Context context, OGEWallpaper wallpaper) {
        this.context = context;
    }

    void start(OGEContext oge) {
        ogeContext = oge;
        initialize(oge);
        onStart();
    }

    public abstract void initialize(OGEContext oge);

    protected abstract void onStart();

    public abstract void update();

    public Context getContext() {
        return context;
    }

    public OGEContext getOgeContext() {
        return ogeContext;
    }
}
