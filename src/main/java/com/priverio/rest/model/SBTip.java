/*
 * Holds a single tip's text, read through its only getter.
 */
package com.priverio.rest.model;

/** One tip. */
public class SBTip {
    private String text;

    public String getText() {
        return text;
    }
}
