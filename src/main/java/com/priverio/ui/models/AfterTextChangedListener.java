package com.priverio.ui.models;

import android.text.TextWatcher;

/** A text watcher that acts only once the text has changed. */
public abstract class AfterTextChangedListener implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
