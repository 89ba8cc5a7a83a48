package com.priverio.rest.model;

/** How many of a resource the user has. */
public class UserCountsResponse {
    private int count;

    public int getCount() {
        return count;
    }
}
