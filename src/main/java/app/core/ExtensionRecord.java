/*
 * Mutable holder for a record id, an extension id and an extension title, with getters and setters
 * for each field.
 */
package app.core;

public class ExtensionRecord {
    private String id;
    private String extensionId;
    private String extensionTitle;

    public ExtensionRecord() {}

    /**
     * Leaves extensionTitle null until setExtensionTitle is called.
     */
    public ExtensionRecord(String id, String extensionId) {
        this.id = id;
        this.extensionId = extensionId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getExtensionId() {
        return extensionId;
    }

    public void setExtensionId(String extensionId) {
        this.extensionId = extensionId;
    }

    public String getExtensionTitle() {
        return extensionTitle;
    }

    public void setExtensionTitle(String extensionTitle) {
        this.extensionTitle = extensionTitle;
    }
}
