/*
 * Describes one receipt export as the server reports it: its id, file address, state flags, size,
 * formats and creation time, plus a file name and content type the client sets after downloading.
 * The creation time is kept as text and parsed on every read, and the comparator sorts through
 * that parse.
 */
package com.priverio.rest.model;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/** An export of receipts, and once downloaded its file's name and type. */
public class SBReceiptExport {
    /** Newest first. */
    public static final Comparator<SBReceiptExport> BY_CREATED_AT = new Comparator<SBReceiptExport>() {
        @Override
        public int compare(SBReceiptExport first, SBReceiptExport second) {
            // Comparing second against first reverses the natural date order, so a later export
            // sorts before an earlier one; an unparsable time in either one throws.
            return second.getCreatedAt().compareTo(first.getCreatedAt());
        }
    };

    private String id;
    private String fileURL;
    private String fileName;
    private String contentType;
    private boolean failed;
    private boolean ready;
    private String createdAt;
    private int resultSize;
    private List<String> outputFormats = new ArrayList<>();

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

    public boolean isFailed() {
        return failed;
    }

    public boolean isReady() {
        return ready;
    }

    /** When the export was asked for; the server gives it as yyyy-MM-dd'T'HH:mm:ss'Z' (UTC). */
    public Date getCreatedAt() {
        // A new format is made on each call because SimpleDateFormat keeps mutable parse state;
        // the quoted Z is matched as literal text, so the UTC zone is set next or the time would
        // be read in the device's zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(createdAt);
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    public int getResultSize() {
        return resultSize;
    }

    public List<String> getOutputFormats() {
        return outputFormats;
    }
}
