/*
 * Wallpaper entry point that gives the engine a new Renderer on each request, passing the
 * wallpaper itself as both the Android context and the owning wallpaper.
 */
package com.fentetra.aquarium3dlivewallpaperfree;

import com.amaxsoftware.lwpsengine.OGEWallpaper;
import com.amaxsoftware.lwpsengine.WallpaperRenderer;

public class Wallpaper extends OGEWallpaper {

    @Override
    public WallpaperRenderer getNewRenderer(OGEWallpaper aWallpaper) {
        return new Renderer(aWallpaper, aWallpaper);
    }

}
