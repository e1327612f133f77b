/*
 * Checks under Robolectric that a set-up Launcher holds a GPSAdsManager, and that its first
 * content view, a button labelled Settings, starts the Settings activity when clicked.
 */
package com.fentetra.aquarium3dlivewallpaperfree;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.Button;

import com.amaxsoftware.lwpsengine.ads.GPSAdsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Test
    public void settingsButtonOpensSettingsAndAdsManagerIsBuilt() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        assertTrue(launcher.getAdsManager() instanceof GPSAdsManager);

        // The content frame's first child is cast straight to Button, so wrapping the button in a
        // layout would make this line throw a ClassCastException.
        Button settings = (Button) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Settings", settings.getText().toString());
        settings.performClick();
        assertEquals(Settings.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }
}
