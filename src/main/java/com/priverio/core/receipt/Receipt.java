package com.priverio.core.receipt;

/** A receipt as the data observers are told of it. */
public class Receipt {
    private final String id;

    public Receipt(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
