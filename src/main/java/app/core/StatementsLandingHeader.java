package app.core;

/**
 * A section header of the statements lists.
 */
public class StatementsLandingHeader extends BaseDocumentListItem {
    public StatementsLandingHeader(String title) {
        super(title);
    }

    @Override
    public boolean isHeader() {
        return true;
    }
}
