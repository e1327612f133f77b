/*
 * Builds the aquarium scene and keeps it in step with the user's settings. initialize loads the
 * context, resource and scene descriptions from assets, plus the bubbles pair. onStart starts the
 * "water" sound and spawns the fish. update reapplies the shared settings to the scene on each
 * call, so a changed option such as the background shows up without a restart.
 */
package com.fentetra.aquarium3dlivewallpaperfree;

import android.content.Context;

import com.amaxsoftware.lwpsengine.OGEWallpaper;
import com.amaxsoftware.lwpsengine.WallpaperRenderer;
import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.configuration.ConfigurationReader;
import com.amaxsoftware.oge.objects.SceneObject;

public class Renderer extends WallpaperRenderer {

    public Renderer(Context aContext, OGEWallpaper aWallpaper) {
        super(aContext, aWallpaper);
    }

    @Override
    public void initialize(OGEContext oge) {
        ConfigurationReader configurationReader = new ConfigurationReader(oge);
        configurationReader.readContextConfigurationFromAssets("context.xml");
        configurationReader.readResourcesConfigurationFromAssets("resources.xml");
        configurationReader.readSceneConfigurationFromAssets("scene.xml");
        configurationReader.readResourcesScenePair("bubbles/bubbles");
    }

    @Override
    protected void onStart() {
        getOgeContext().getMusicPlayer().play("water");

        // Six of each type, twelve fish in total, each at its own random horizontal offset.
        generateObjects("fish.left", 6);
        generateObjects("fish.right", 6);
    }

    protected void generateObjects(String typeName, int count) {
        for(int i = 0; i < count; i++ ) {
            SceneObject fish = getOgeContext().getRandomObjects().generateSceneObject(typeName);
            // Math.random() lies in [0, 1), so x falls in (-800, 800]; for example, 0.25 gives
            // (0.5 - 0.25) * 1600 = 400. Only index 0 is changed; the other coordinates keep what
            // the generated type set.
            fish.getPosition()[0] = (float)((0.5 - Math.random()) * 1600f);
            getOgeContext().getObjects().addObject(fish);
        }
    }

    @Override
    public void update() {
        API.getSettings(getContext()).apply(getOgeContext());
    }
}
