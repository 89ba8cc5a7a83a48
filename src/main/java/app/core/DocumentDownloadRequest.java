package app.core;

import com.lanmetec.cpas.activity.model.Activity;

/**
 * A document row: its name and date, and the URL that opens it once the API has given it.
 */
public class DocumentDownloadRequest extends BaseListItem implements StatementsDocument {
    private final Document document;
    private String finalUrl;

    public DocumentDownloadRequest(Document document) {
        this.document = document;
    }

    public String getName() {
        return document.getName();
    }

    public String getDocumentName() {
        return document.getName();
    }

    public String getDate() {
        return document.getDate();
    }

    @Override
    public String getDocumentId() {
        return document.getId();
    }

    @Override
    public String getDocumentType() {
        return document.getType();
    }

    @Override
    public boolean hasFinalUrl() {
        return finalUrl != null;
    }

    @Override
    public String getFinalUrl() {
        return finalUrl;
    }

    @Override
    public void setFinalUrl(String finalUrl) {
        this.finalUrl = finalUrl;
    }

    /** Viewable once its final URL is known. */
    public boolean isViewable() {
        return hasFinalUrl();
    }

    /** The usage record of opening this document. */
    public Activity getDocumentRecord() {
        Activity activity = new Activity(StatementsActivityLoggingService.STATEMENTS_DOCUMENT_SELECTED_EVENT);
        activity.setDomain(StatementsActivityLoggingService.STATEMENTS_DOMAIN);
        activity.addProperties(java.util.Collections.singletonList(new Activity.Property(
                StatementsActivityLoggingService.STATEMENT_DOCUMENT_TYPE_PROPERTY, getDocumentType())));
        return activity;
    }

    @Override
    public boolean isDocument() {
        return true;
    }
}
