package com.priverio.rest.model;

import java.io.Serializable;

/**
 * How a merchant brands the bar atop its receipt's screens: colours as hex without "#", a logo
 * address or a text.
 */
public class TopBar implements Serializable {

    private String color;
    private String image;
    private String text;
    private String textColor;

    public String getColor() {
        return color;
    }

    public String getImage() {
        return image;
    }

    public String getText() {
        return text;
    }

    public String getTextColor() {
        return textColor;
    }
}
