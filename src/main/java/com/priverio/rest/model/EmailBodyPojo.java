package com.priverio.rest.model;

/** The new classification of an inbox email. */
public class EmailBodyPojo {
    private final String classification;

    public EmailBodyPojo(String classification) {
        this.classification = classification;
    }
}
