package com.priverio.core.helper;

import android.content.res.Resources;

import java.util.Locale;

/**
 * The user's locale: the first of the app's configured locales.
 */
public final class SBLocaleUtil {

    public static final SBLocaleUtil INSTANCE = new SBLocaleUtil();

    private SBLocaleUtil() {
    }

    public Locale getUserLocale(Resources resources) {
        return resources.getConfiguration().getLocales().get(0);
    }
}
