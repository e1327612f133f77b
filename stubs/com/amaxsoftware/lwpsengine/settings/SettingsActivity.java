// Stand-in for the engine's settings screen: a single choice list per option list item.
package com.amaxsoftware.lwpsengine.settings;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.amaxsoftware.common.ads.IActivityAdsManager;
import com.amaxsoftware.lwpsengine.settings.items.OptionsListItem;

public abstract class SettingsActivity extends Activity {
    private IActivityAdsManager adsManager;

    public abstract SettingsManager getSettingsManager();

    protected abstract IActivityAdsManager createAdsManager();

    protected abstract boolean displayAds();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (displayAds()) {
            adsManager = createAdsManager();
        }
        SettingsManager manager = getSettingsManager();
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (OptionsListItem item : manager.getItems()) {
            TextView title = new TextView(this);
            title.setText(item.getTitle());
            layout.addView(title);

            ArrayAdapter<String> titles = new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice);
            ListView list = new ListView(this);
            list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            list.setAdapter(titles);
            for (OptionsListItem.Option option : item.getOptions()) {
                titles.add(option.getTitle());
                list.setItemChecked(titles.getCount() - 1, item.getSelectedKeys().contains(option.getKey()));
            }
            list.setOnItemClickListener((parent, view, position, id) ->
                    manager.select(item, item.getOptions().get(position).getKey()));
            layout.addView(list);
        }
        setContentView(layout);
    }
}
