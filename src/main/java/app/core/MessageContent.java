package app.core;

/**
 * What a message of a list holds: a labelled text, a link, an image, or an image that opens a
 * page.
 */
public class MessageContent {
    private MediaType2 type;
    private String label;
    private String content;

    public enum MediaType2 {
        TEXT, URL, IMAGE, IMAGEURL
    }

    public MediaType2 getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }

    public String getContent() {
        return content;
    }
}
