/*
 * Holds a usage record: a fixed event name, an optional domain, and growing lists of properties
 * and errors that ZBDatabase flattens into one row.
 */
package com.lanmetec.cpas.activity.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A usage record: an event of a feature's domain, with its properties and errors.
 */
public class Activity {
    private final String event;
    private String domain;
    /**
     * Both lists start empty and the fields are final, so the getters never return null.
     */
    private final List<Property> properties = new ArrayList<>();
    private final List<Error> errors = new ArrayList<>();

    public Activity(String event) {
        this.event = event;
    }

    public String getEvent() {
        return event;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    /**
     * Returns the live list, not a copy, so a caller's changes alter the record.
     */
    public List<Property> getProperties() {
        return properties;
    }

    public List<Error> getErrors() {
        return errors;
    }

    /**
     * Appends in the given order; passing null throws NullPointerException.
     */
    public void addProperties(List<Property> properties) {
        this.properties.addAll(properties);
    }

    /**
     * Repeated errors are kept as separate entries; nothing merges them.
     */
    public void addErrors(List<Error> errors) {
        this.errors.addAll(errors);
    }

    /** A named value of an activity. */
    public static class Property {
        public final String name;
        public final String value;

        public Property(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }

    /** A failure an activity met, by its product and code. */
    public static class Error {
        public final String productId;
        public final int code;
        public final String message;

        public Error(String productId, int code, String message) {
            this.productId = productId;
            this.code = code;
            this.message = message;
        }
    }
}
