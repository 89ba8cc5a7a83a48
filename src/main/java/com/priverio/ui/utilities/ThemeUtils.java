/*
 * Resolves a theme attribute to the resource id it points at, and throws for contexts that are not
 * an Activity or ContextThemeWrapper and for attributes the theme does not define.
 */
package com.priverio.ui.utilities;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import androidx.annotation.AnyRes;
import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;

public class ThemeUtils {
    private ThemeUtils() {
    }

    @AnyRes
    public static int getThemedResource(@NonNull final Context context, @AttrRes int resource) {
        if (!(context instanceof Activity) && !(context instanceof ContextThemeWrapper)) {
            throw new IllegalArgumentException("Must use activity context");
        }
        int result = getResource(context, resource);
        // A fresh TypedValue's resourceId is 0 and stays 0 when the theme lacks the attribute, so
        // 0 is read as not found.
        if (result == 0)
            throw new IllegalArgumentException("Theme attribute not found. Make sure Activity's theme is extending Theme.Sensibill");
        return result;
    }

    @AnyRes
    private static int getResource(@NonNull final Context context, @AttrRes int resource) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(resource, typedValue, true);
        return typedValue.resourceId;
    }
}
