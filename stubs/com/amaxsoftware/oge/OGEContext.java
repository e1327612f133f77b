// Stand-in for the engine's context: scene, resources, random object types, music player.
package com.amaxsoftware.oge;

import android.content.Context;

import com.amaxsoftware.oge.objects.RandomObjects;
import com.amaxsoftware.oge.objects.Scene;
import com.amaxsoftware.oge.resources.Resources;
import com.amaxsoftware.oge.sound.MusicPlayer;

public class OGEContext {
    private final Context context;
    private final Scene objects = new Scene();
    private final Resources resources = new Resources(this);
    private final RandomObjects randomObjects = new RandomObjects();
    private final MusicPlayer musicPlayer = new MusicPlayer();

    public OGEContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public Scene getObjects() {
        return objects;
    }

    public Resources getResources() {
        return resources;
    }

    public RandomObjects getRandomObjects() {
        return randomObjects;
    }

    public MusicPlayer getMusicPlayer() {
        return musicPlayer;
    }
}
