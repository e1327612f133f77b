// Stand-in for the engine's launcher screen: a "Settings" button and the ads manager.
package com.amaxsoftware.lwpsengine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.amaxsoftware.common.ads.IActivityAdsManager;

public abstract class LauncherActivity extends Activity {
    private IActivityAdsManager adsManager;

    public abstract Class<?> getSettingsActivityClass();

    protected abstract IActivityAdsManager createAdsManager();

    protected abstract boolean displayAds();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (displayAds()) {
            adsManager = createAdsManager();
        }
        Button settings = new Button(this);
        settings.setText(R.string.settings);
        settings.setOnClickListener(v -> startActivity(new Intent(this, getSettingsActivityClass())));
        setContentView(settings);
    }

    public IActivityAdsManager getAdsManager() {
        return adsManager;
    }
}
