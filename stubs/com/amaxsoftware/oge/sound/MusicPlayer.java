// Stand-in for the engine's music player (a sound device); it keeps the track's name, no sound.
package com.amaxsoftware.oge.sound;

public class MusicPlayer {
    private String playing;

    public void play(String name) {
        playing = name;
    }

    public String getPlaying() {
        return playing;
    }
}
