/*
 * Holds the setting items of one group; createView returns null for any context.
 */
package app.core;

import android.content.Context;
import android.view.View;

import java.util.List;

public class SettingsGroup {
    private List<SettingItem> items;

    public SettingsGroup(List<SettingItem> items) {
        this.items = items;
    }

    public View createView(Context context) {
        return null;
    }
}
