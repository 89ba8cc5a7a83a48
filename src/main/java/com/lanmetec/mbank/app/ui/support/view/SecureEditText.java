/*
 * A text field whose text can be read as typed or encrypted, and which reports each text change to
 * a listener that re-checks the screen's actions. Encryption goes through the Encryptor singleton,
 * with the key string read from AppConfig on every call.
 */
package com.lanmetec.mbank.app.ui.support.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.security.GeneralSecurityException;

import app.core.Encryptor;
import app.core.AppConfig;

/**
 * A password field: its value as typed, or encrypted for sending.
 */
public class SecureEditText extends AppCompatEditText {

    /**
     * Hears that the text changed.
     */
    public interface Listener {
        void validateActions();
    }

    public SecureEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(final Listener listener) {
        // Each call adds another watcher rather than replacing the earlier one, so calling it
        // twice makes both listeners hear every change.
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only onTextChanged reports, and it fires on typing, on deleting and on setText,
                // clear() included.
                listener.validateActions();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void clear() {
        setText("");
    }

    public int getLength() {
        return length();
    }

    public String getInSecureValue() {
        return getText().toString();
    }

    /**
     * The value encrypted with the configuration's key.
     */
    public String getSecureValue() {
        try {
            return Encryptor.getInstance().encrypt(getText(), AppConfig.getInstance().getString("cryptKey"));
        } catch (GeneralSecurityException e) {
            // A crypto failure is rethrown wrapped in an unchecked IllegalStateException, so
            // callers need not declare it, but it still reaches them.
            throw new IllegalStateException(e);
        }
    }
}
