/*
 * Settings screen activity: it hands the engine the shared SettingsManager from API, built with
 * the application context, and shows ads through a manager made from its two key constants.
 */
package com.fentetra.aquarium3dlivewallpaperfree;

import com.amaxsoftware.common.ads.IActivityAdsManager;
import com.amaxsoftware.lwpsengine.ads.GPSAdsManager;
import com.amaxsoftware.lwpsengine.settings.SettingsActivity;
import com.amaxsoftware.lwpsengine.settings.SettingsManager;

public class Settings extends SettingsActivity {
    /**
     * Also read by Launcher, so both screens build their ads manager from the same pair of keys.
     */
    public static final String GPSPublicKey = "YOUR_AD_UNIT_ID_1";
    public static final String SettingsKey = "YOUR_AD_UNIT_ID_2";

    @Override
    public SettingsManager getSettingsManager() {
        return API.getSettings(getApplicationContext());
    }

    @Override
    protected IActivityAdsManager createAdsManager() {
        return new GPSAdsManager(GPSPublicKey, SettingsKey);
    }

    @Override
    protected boolean displayAds() {
        return true;
    }
}
