package com.priverio.rest.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The locales the receipt server supports.
 */
public class SBLocaleList {

    private List<SBLocale> locales = new ArrayList<>();

    public List<SBLocale> getLocales() {
        return locales;
    }
}
