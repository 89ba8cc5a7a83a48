package app.core;

/**
 * A statements row with a title.
 */
public abstract class BaseDocumentListItem extends BaseListItem {
    private final String title;

    protected BaseDocumentListItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
