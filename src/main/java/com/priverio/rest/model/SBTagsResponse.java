package com.priverio.rest.model;

import java.util.List;

/** The tags the user has given receipts. */
public class SBTagsResponse {
    private List<String> tags;

    public List<String> getTags() {
        return tags;
    }
}
