/*
 * Checks that tapping a background option on the Settings screen changes the drawer of the scene's
 * bg object on the next renderer update. It also checks that the choice is still checked after
 * API's static settings cache is cleared to mimic a restart. forgetCachedSettings clears that
 * cache by reflection, and WallpaperTest calls it too, so no test sees a manager left behind by
 * another.
 */
package com.fentetra.aquarium3dlivewallpaperfree;

import static org.junit.Assert.*;

import android.view.ViewGroup;
import android.widget.ListView;

import com.amaxsoftware.lwpsengine.WallpaperRenderer;
import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.resources.Resources;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Before
    public void restart() throws Exception {
        forgetCachedSettings();
    }

    /** API caches its manager in a static field; a restart forgets it. */
    static void forgetCachedSettings() throws Exception {
        Field settings = API.class.getDeclaredField("settings");
        settings.setAccessible(true);
        // The null target works only because the field is static; renaming the field in API makes
        // getDeclaredField throw NoSuchFieldException.
        settings.set(null, null);
    }

    /** Opens Settings, checks which option is checked, and taps another. */
    private static void tapOption(int checked, int tapped) {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        ViewGroup layout = (ViewGroup) ((ViewGroup) settings.findViewById(android.R.id.content)).getChildAt(0);
        ListView options = (ListView) layout.getChildAt(1);
        assertEquals(checked, options.getCheckedItemPosition());
        options.performItemClick(null, tapped, tapped);
        assertSame(API.getSettings(RuntimeEnvironment.getApplication()), settings.getSettingsManager());
    }

    @Test
    public void tappedOptionSetsTheBackgroundDrawerAndSurvivesARestart() throws Exception {
        WallpaperRenderer renderer = WallpaperTest.startWallpaper();
        OGEContext oge = renderer.getOgeContext();
        // Nothing is saved yet, so option 0 starts checked; tapping 1 must give bg the fish
        // drawer.
        tapOption(0, 1);
        renderer.update();
        assertSame(oge.getResources().getDrawer("fish"), oge.getObjects().get("bg").getModelDrawer());

        forgetCachedSettings();
        // With the cache gone, option 1 still shows as checked, so the choice was kept outside
        // that field; tapping 0 gives back the sprite drawer.
        tapOption(1, 0);
        renderer.update();
        assertSame(oge.getResources().getDefaultDrawer(Resources.EDefaultDrawers.SPRITE),
                oge.getObjects().get("bg").getModelDrawer());
    }

    @Test(expected = IndexOutOfBoundsException.class)
    public void emptySelectionThrows() {
        new API.BackgroundEffects().apply(new OGEContext(RuntimeEnvironment.getApplication()));
    }
}
