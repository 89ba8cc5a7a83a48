/*
 * Null-object navigation item: its item type is 0, every text, pair and spannable getter returns
 * null, and the setters and the attach hook do nothing. Callers can use it wherever an item is
 * required without special-casing absence.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;

import androidx.core.util.Pair;

public class NullNavItem extends BaseNavItem implements NavItemDisplay {
    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public String getSecondaryText() {
        return null;
    }

    @Override
    public String getDisplayText() {
        return null;
    }

    @Override
    public void setDisplayIndex(int index) {
        // not stored
    }

    @Override
    public Pair<String, String> getDisplayPair() {
        return null;
    }

    @Override
    public void setAccount(Account account) {
        // not stored
    }

    @Override
    public Spannable buildSpannable(Context context) {
        return null;
    }


    @Override
    public void onActivityAttached(Activity activity) {
        // Not used here
    }
}
