/*
 * Serializable holder for content shown on a web screen: a title, a URL or HTML text, and display
 * flags. Link navigation is the one tri-state flag, and an unset value counts as enabled.
 */
package app.core;

import java.io.Serializable;

public class WebContent implements Serializable {
    private String title;
    private String url;
    private String htmlText;
    private Boolean showLinkNav;
    private boolean zoomEnabled = false;
    private boolean imageUrl = false;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * A null showLinkNav, which is the state until the setter is called, is reported as true.
     * Navigation therefore stays on unless it is set to false.
     */
    public Boolean getShowLinkNav() {
        return showLinkNav == null ? true: showLinkNav;
    }

    public void setShowLinkNav(Boolean showLinkNav) {
        this.showLinkNav = showLinkNav;
    }

    /**
     * Goes through getShowLinkNav and unboxes its result, which is never null, so an unset value
     * gives true.
     */
    public boolean isNavigationVisible() {
        return getShowLinkNav();
    }

    public String getHtmlText() {
        return htmlText;
    }

    public void setHtmlText(String htmlText) {
        this.htmlText = htmlText;
    }

    public boolean isZoomEnabled() {
        return zoomEnabled;
    }

    public void setZoomEnabled(boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
    }

    public boolean isImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(boolean imageUrl) {
        this.imageUrl = imageUrl;
    }
}
