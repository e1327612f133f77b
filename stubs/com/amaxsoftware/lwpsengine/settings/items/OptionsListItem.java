// Stand-in for the engine's option list setting, as XStream reads it from settings.xml.
package com.amaxsoftware.lwpsengine.settings.items;

import com.amaxsoftware.oge.OGEContext;

import java.util.ArrayList;
import java.util.List;

public abstract class OptionsListItem {
    private String key;
    private String title;
    private List<Option> options = new ArrayList<>();
    private List<String> selectedKeys = new ArrayList<>();

    public abstract void apply(OGEContext oge);

    public void select(String optionKey) {
        selectedKeys.clear();
        selectedKeys.add(optionKey);
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public List<Option> getOptions() {
        return options;
    }

    public List<String> getSelectedKeys() {
        return selectedKeys;
    }

    public static class Option {
        private String key;
        private String title;

        public String getKey() {
            return key;
        }

        public String getTitle() {
            return title;
        }
    }
}
