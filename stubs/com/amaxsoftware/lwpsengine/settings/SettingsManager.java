// Stand-in for the engine's settings manager; selections are kept in SharedPreferences.
package com.amaxsoftware.lwpsengine.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.amaxsoftware.lwpsengine.EWorkType;
import com.amaxsoftware.lwpsengine.settings.items.OptionsListItem;
import com.amaxsoftware.oge.OGEContext;

import java.util.ArrayList;
import java.util.List;

public class SettingsManager {
    private List<OptionsListItem> items = new ArrayList<>();
    private transient Context context;
    private transient EWorkType workType;

    void setContext(Context context) {
        this.context = context;
    }

    public void setWorkType(EWorkType workType) {
        this.workType = workType;
    }

    public List<OptionsListItem> getItems() {
        return items;
    }

    /** Restores each item's saved selection; settings.xml's selection stays where none is saved. */
    public void init() {
        SharedPreferences preferences = getPreferences();
        for (OptionsListItem item : items) {
            String saved = preferences.getString(item.getKey(), null);
            if (saved != null) {
                item.select(saved);
            }
        }
    }

    public void select(OptionsListItem item, String optionKey) {
        item.select(optionKey);
        getPreferences().edit().putString(item.getKey(), optionKey).apply();
    }

    public void apply(OGEContext oge) {
        for (OptionsListItem item : items) {
            item.apply(oge);
        }
    }

    private SharedPreferences getPreferences() {
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }
}
