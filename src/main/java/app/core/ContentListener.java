package app.core;

/**
 * Hears of a content block that ContentLoader has loaded.
 */
public interface ContentListener {
    void onContentLoaded(ContentItem content);
}
