package com.priverio.ui.models;

/**
 * Told by a screen's fragment that its title has changed.
 */
public interface TitleFragmentCallback {

    void onFragmentTitleChanged(String tag, CharSequence title);
}
