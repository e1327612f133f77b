// Stand-in for the engine's settings reader: XStream reads the asset into a SettingsManager.
package com.amaxsoftware.lwpsengine.settings;

import android.content.Context;

import com.amaxsoftware.lwpsengine.settings.items.OptionsListItem;
import com.thoughtworks.xstream.XStream;

import java.io.IOException;
import java.io.InputStream;

public class SettingsReader {
    private Class[] additionalClasses = new Class[0];

    public void setAdditionalClassesWithAnnonations(Class[] classes) {
        additionalClasses = classes;
    }

    public SettingsManager getConfiguredSM(Context context, String asset) throws IOException {
        XStream xStream = new XStream();
        xStream.alias("settings", SettingsManager.class);
        xStream.alias("option", OptionsListItem.Option.class);
        xStream.allowTypes(new Class[] {SettingsManager.class, OptionsListItem.Option.class});
        xStream.allowTypes(additionalClasses);
        xStream.processAnnotations(additionalClasses);
        try (InputStream in = context.getAssets().open(asset)) {
            SettingsManager manager = (SettingsManager) xStream.fromXML(in);
            manager.setContext(context);
            return manager;
        }
    }
}
