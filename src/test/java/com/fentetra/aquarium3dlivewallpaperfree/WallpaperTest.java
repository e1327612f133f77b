/*
 * Starts the Wallpaper service under Robolectric and checks the scene it builds and what its
 * drawers send to OpenGL. RecordingGLES20 stands in for four GLES20 calls: it hands out uniform
 * locations in lookup order and records each uniform value by name and each draw's vertex count.
 * startWallpaper takes the engine through surface creation and visibility, then idles the main
 * looper so the first frame runs; SettingsTest reuses it. restart empties the uniform names, the
 * draw counts and API's settings cache before each test.
 */
package com.fentetra.aquarium3dlivewallpaperfree;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.opengl.GLES20;
import android.os.Looper;

import com.amaxsoftware.lwpsengine.OGEWallpaper;
import com.amaxsoftware.lwpsengine.WallpaperRenderer;
import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.Scene;
import com.amaxsoftware.oge.objects.SceneObject;
import com.fentetra.aquarium3dlivewallpaperfree.incl.FishDrawer;
import com.fentetra.aquarium3dlivewallpaperfree.incl.FishWithLightDrawer;
import com.fentetra.aquarium3dlivewallpaperfree.incl.MantaDrawer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperTest.RecordingGLES20.class)
public class WallpaperTest {
    /** Starts Wallpaper as the host does, up to its first frame, and returns its renderer. */
    static WallpaperRenderer startWallpaper() {
        OGEWallpaper.OGEEngine engine = (OGEWallpaper.OGEEngine) Robolectric.setupService(Wallpaper.class).onCreateEngine();
        engine.onSurfaceCreated(null);
        engine.onVisibilityChanged(true);
        // idle runs only tasks that are already due, so anything posted with a delay stays queued
        // and the counts below see the first frame alone.
        shadowOf(Looper.getMainLooper()).idle();
        return engine.getRenderer();
    }

    @Before
    public void restart() throws Exception {
        SettingsTest.forgetCachedSettings();
        // Locations are indexes into uniforms, so the list must start empty for this test's
        // lookups to line up with them.
        RecordingGLES20.uniforms.clear();
        RecordingGLES20.drawn.clear();
    }

    @Test
    public void startsTheSceneAndDrawsEveryObject() {
        OGEContext oge = startWallpaper().getOgeContext();
        Scene scene = oge.getObjects();
        assertTrue(scene.get("manta").getModelDrawer() instanceof MantaDrawer);
        assertEquals("bg", scene.get(0).getName());
        assertEquals("bubble", scene.get(2).getName());
        Map<String, Integer> fish = new HashMap<>();
        // subList's end is exclusive, so indexes 5 to 16, twelve objects, must all be fish with x
        // in (-800, 800].
        for (SceneObject sceneObject : scene.subList(5, 17)) {
            float x = sceneObject.getPosition()[0];
            assertTrue(x > -800 && x <= 800);
            fish.merge(sceneObject.getName(), 1, Integer::sum);
        }
        assertEquals(Map.of("fish.left", 6, "fish.right", 6), fish);
        assertEquals(17, RecordingGLES20.drawn.size());
        assertEquals("water", oge.getMusicPlayer().getPlaying());
    }

    @Test
    public void drawersSendTheirOwnUniformsAndAllTriangles() {
        Scene scene = startWallpaper().getOgeContext().getObjects();
        // The 0.2 set on this drawer must reach u_waveSize on the next draw unchanged, since the
        // arrays are compared with tolerance 0.
        SceneObject fish = scene.get("fish.left");
        ((FishDrawer) fish.getModelDrawer()).setuWaveSize(0.2f);
        draw(fish);
        assertArrayEquals(new float[] {0.2f}, RecordingGLES20.sent.get("u_waveSize"), 0);
        // The last draw sends 6 vertices, enough for two triangles.
        assertEquals(6, (int) RecordingGLES20.drawn.get(RecordingGLES20.drawn.size() - 1));

        // The lit drawer sends its own wave size of 0.07, not the 0.2 set on the left fish's
        // drawer, and also sends an ambient colour and the eye position.
        SceneObject litFish = draw(scene.get("fish.right"));
        assertTrue(litFish.getModelDrawer() instanceof FishWithLightDrawer);
        assertArrayEquals(new float[] {0.07f}, RecordingGLES20.sent.get("u_waveSize"), 0);
        assertArrayEquals(new float[] {0.35f, 0.4f, 0.5f}, RecordingGLES20.sent.get("u_sceneAmbientColor"), 0);
        assertArrayEquals(new float[] {0, 0, 1000}, RecordingGLES20.sent.get("u_eyePosition"), 0);

        // draw cleared sent, so these keys show only what the manta drawer sent.
        draw(scene.get("manta"));
        assertTrue(RecordingGLES20.sent.containsKey("u_lifeTime"));
        assertFalse(RecordingGLES20.sent.containsKey("u_waveSize"));
    }

    /**
     * Only sent is cleared here; uniforms must keep the names that its locations index into, and
     * drawn keeps counting.
     */
    private static SceneObject draw(SceneObject sceneObject) {
        RecordingGLES20.sent.clear();
        sceneObject.getModelDrawer().draw(sceneObject);
        return sceneObject;
    }

    /** Records the uniforms the drawers send, by the names their locations were looked up by, and the draws. */
    @Implements(GLES20.class)
    public static class RecordingGLES20 {
        static final List<String> uniforms = new ArrayList<>();
        static final Map<String, float[]> sent = new HashMap<>();
        static final List<Integer> drawn = new ArrayList<>();

        @Implementation
        protected static int glGetUniformLocation(int program, String name) {
            uniforms.add(name);
            // The location is the name's index in uniforms, so a name looked up twice gets two
            // locations.
            return uniforms.size() - 1;
        }

        @Implementation
        protected static void glUniform1f(int location, float x) {
            // A location not handed out above, such as -1, throws IndexOutOfBoundsException here.
            sent.put(uniforms.get(location), new float[] {x});
        }

        @Implementation
        protected static void glUniform3f(int location, float x, float y, float z) {
            sent.put(uniforms.get(location), new float[] {x, y, z});
        }

        @Implementation
        protected static void glDrawArrays(int mode, int first, int count) {
            drawn.add(count);
        }
    }
}
