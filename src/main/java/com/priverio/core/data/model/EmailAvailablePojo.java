package com.priverio.core.data.model;

/** Whether an email address is free to be the user's receipt email. */
public class EmailAvailablePojo {
    private final boolean available;
    private final String email;

    public EmailAvailablePojo(boolean available, String email) {
        this.available = available;
        this.email = email;
    }

    public boolean isAvailable() {
        return available;
    }

    public String getEmail() {
        return email;
    }
}
