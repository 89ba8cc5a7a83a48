package com.priverio.rest.model;

/** An export of receipts, and once downloaded its file's name and type. */
public class SBReceiptExport {
    private String id;
    private String fileURL;
    private String fileName;
    private String contentType;

    public String getId() {
        return id;
    }

    public String getFileURL() {
        return fileURL;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }
}
