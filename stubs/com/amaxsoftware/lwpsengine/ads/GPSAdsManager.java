// Stand-in for the engine's ad service: it keeps its two keys and shows no ad.
package com.amaxsoftware.lwpsengine.ads;

import com.amaxsoftware.common.ads.IActivityAdsManager;

public class GPSAdsManager implements IActivityAdsManager {
    private final String publicKey;
    private final String settingsKey;

    public GPSAdsManager(String publicKey, String settingsKey) {
        this.publicKey = publicKey;
        this.settingsKey = settingsKey;
    }
}
