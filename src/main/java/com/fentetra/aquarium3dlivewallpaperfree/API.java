/*
 * Holds the wallpaper's settings as one shared SettingsManager and defines the background option
 * that the settings file can name. getSettings builds the manager from settings.xml on its first
 * call and caches it. It registers BackgroundEffects so that the XStream alias resolves. Both the
 * Settings activity and the renderer's per-frame update get the manager from here.
 * BackgroundEffects.apply swaps the drawer of the scene object named "bg" to match the chosen
 * option.
 */
package com.fentetra.aquarium3dlivewallpaperfree;

import android.content.Context;

import com.amaxsoftware.lwpsengine.EWorkType;
import com.amaxsoftware.lwpsengine.settings.SettingsManager;
import com.amaxsoftware.lwpsengine.settings.SettingsReader;
import com.amaxsoftware.lwpsengine.settings.items.OptionsListItem;
import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.resources.Resources;
import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.IOException;

public class API {

    /**
     * Static cache: once built, every later getSettings call returns this same instance.
     */
    private static SettingsManager settings;

    public static SettingsManager getSettings(Context context) {
        if (settings == null) {
            try {
                SettingsReader settingsReader = new SettingsReader();
                // Registering the annotated class lets the reader map the "BackgroundEffects"
                // element in settings.xml to this type.
                settingsReader.setAdditionalClassesWithAnnonations(new Class[] {BackgroundEffects.class});
                settings = settingsReader.getConfiguredSM(context, "settings.xml");
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Work type and init run only on the build path, after reading, so cached calls skip
            // them.
            settings.setWorkType(EWorkType.PRO);
            settings.init();
        }
        return settings;
    }

    @XStreamAlias("BackgroundEffects")
    public static class BackgroundEffects extends OptionsListItem {

        @Override
        public void apply(OGEContext oge) {
            SceneObject sceneObject = oge.getObjects().get("bg");
            // Only the first selected key is used: the literal "none" picks the engine's default
            // sprite drawer, and any other key is looked up as a named drawer resource.
            String selectedKey = getSelectedKeys().get(0);
            if (selectedKey.equals("none")) {
                sceneObject.setModelDrawer(oge.getResources().getDefaultDrawer(Resources.EDefaultDrawers.SPRITE));
            } else {
                 sceneObject.setModelDrawer(oge.getResources().getDrawer(selectedKey));
            }

        }
    }

}
