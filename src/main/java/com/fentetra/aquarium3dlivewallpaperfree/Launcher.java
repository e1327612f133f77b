/*
 * Launcher activity that points the engine at the Settings activity and shows ads through a
 * manager built from the two key constants declared in Settings.
 */
package com.fentetra.aquarium3dlivewallpaperfree;

import com.amaxsoftware.common.ads.IActivityAdsManager;
import com.amaxsoftware.lwpsengine.LauncherActivity;
import com.amaxsoftware.lwpsengine.ads.GPSAdsManager;

public class Launcher extends LauncherActivity {
    @Override
    public Class<?> getSettingsActivityClass() {
        return Settings.class;
    }

    @Override
    protected IActivityAdsManager createAdsManager() {
        // Reuses Settings' constants, so the launcher and the settings screen share one ad
        // configuration.
        return new GPSAdsManager(Settings.GPSPublicKey, Settings.SettingsKey);
    }

    @Override
    protected boolean displayAds() {
        return true;
    }

}
