package app.core;

/**
 * The header row of a section in a sectioned list.
 */
public class SectionHeader {
    private final String title;

    public SectionHeader(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
