// Stand-in for the engine's wallpaper service; no GL surface is made, frames run on a Handler.
package com.amaxsoftware.lwpsengine;

import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.SceneObject;

public abstract class OGEWallpaper extends WallpaperService {
    private static final long FRAME_MS = 40;

    public abstract WallpaperRenderer getNewRenderer(OGEWallpaper aWallpaper);

    @Override
    public Engine onCreateEngine() {
        return new OGEEngine();
    }

    public class OGEEngine extends Engine implements Runnable {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private WallpaperRenderer renderer;

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            renderer = getNewRenderer(OGEWallpaper.this);
            renderer.start(new OGEContext(OGEWallpaper.this));
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            handler.removeCallbacks(this);
            if (visible && renderer != null) {
                handler.post(this);
            }
        }

        @Override
        public void onDestroy() {
            handler.removeCallbacks(this);
            super.onDestroy();
        }

        @Override
        public void run() {
            renderer.update();
            for (SceneObject sceneObject : renderer.getOgeContext().getObjects()) {
                sceneObject.getModelDrawer().draw(sceneObject);
            }
            handler.postDelayed(this, FRAME_MS);
        }

        public WallpaperRenderer getRenderer() {
            return renderer;
        }
    }
}
