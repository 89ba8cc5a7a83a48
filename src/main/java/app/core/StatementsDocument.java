package app.core;

/**
 * A document that opens through its final URL, fetched when it has none yet.
 */
public interface StatementsDocument {
    String getDocumentId();

    String getDocumentType();

    boolean hasFinalUrl();

    String getFinalUrl();

    void setFinalUrl(String finalUrl);
}
