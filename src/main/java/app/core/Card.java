package app.core;

/**
 * One entry of the wallet, as the wallet service lists it: its feature id, title, link text and
 * the path it opens.
 */
public class Card {
    private String id;
    private String title;
    private String linkText;
    private String path;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLinkText() {
        return linkText;
    }

    public String getPath() {
        return path;
    }
}
