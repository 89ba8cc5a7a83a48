package app.core;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;

import androidx.core.util.Pair;

/**
 * What a navigation item shows: its type, texts and spannable, and the account it stands for.
 */
public interface NavItemDisplay {

    int getItemType();

    String getSecondaryText();

    String getDisplayText();

    void setDisplayIndex(int index);

    Pair<String, String> getDisplayPair();

    void setAccount(Account account);

    Spannable buildSpannable(Context context);

    void onActivityAttached(Activity activity);
}
