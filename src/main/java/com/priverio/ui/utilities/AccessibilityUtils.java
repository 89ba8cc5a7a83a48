package com.priverio.ui.utilities;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;

import androidx.annotation.StringRes;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * Accessibility helpers of the SDK screens.
 */
public final class AccessibilityUtils {

    public static final AccessibilityUtils INSTANCE = new AccessibilityUtils();

    private AccessibilityUtils() {
    }

    /** Makes screen readers announce the view as the given class (a button, say). */
    public void setAccessibilityClassName(View view, final String className) {
        ViewCompat.setAccessibilityDelegate(view, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setClassName(className);
            }
        });
    }

    /** Puts the cursor after the field's text. */
    public void setCursorToEndOfEditText(EditText editText) {
        editText.setSelection(editText.getText().length());
    }

    /** Announces the text to screen readers from the view. */
    public void sendAccessibilityEvent(View view, @StringRes int text) {
        view.setContentDescription(view.getContext().getString(text));
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
    }
}
