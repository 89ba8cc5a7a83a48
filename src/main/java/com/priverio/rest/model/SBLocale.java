package com.priverio.rest.model;

/**
 * A locale the receipt server writes exports in, as language-country ("en-CA").
 */
public class SBLocale {

    private String code;

    public String getCode() {
        return code;
    }
}
