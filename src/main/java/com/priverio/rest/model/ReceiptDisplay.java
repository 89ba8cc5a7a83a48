package com.priverio.rest.model;

import java.io.Serializable;

/** How a receipt is shown: the bar atop its screens, its menu's icons and its original's image. */
public class ReceiptDisplay implements Serializable {
    private Header header;
    private Menu menu;
    private String originalImageUrl;

    public Header getHeader() {
        return header;
    }

    public Menu getMenu() {
        return menu;
    }

    /** The address of the receipt's original image at the receipt server. */
    public String getOriginalImageUrl() {
        return originalImageUrl;
    }

    public static class Header implements Serializable {
        private TopBar topBar;

        public TopBar getTopBar() {
            return topBar;
        }
    }

    public static class Menu implements Serializable {
        private boolean buttonDark;

        /** Whether the menu's icons are drawn dark, for a light bar. */
        public boolean getButtonDark() {
            return buttonDark;
        }
    }
}
