package com.priverio.rest.model;

import java.util.List;

/** What to export: the receipts the criteria select, in the given formats. */
public class ExportOptions {
    private final SBSearchCriteria searchCriteria;
    private final List<String> formats;
    private String fileName;

    public ExportOptions(SBSearchCriteria searchCriteria, List<String> formats) {
        this.searchCriteria = searchCriteria;
        this.formats = formats;
    }

    public ExportOptions(SBSearchCriteria searchCriteria, List<String> formats, String fileName) {
        this(searchCriteria, formats);
        this.fileName = fileName;
    }
}
