package com.priverio.rest.model;

/** A receipt folder. */
public class SBFolder {
    private String id;
    private String name;
    private String color;

    public SBFolder() {
    }

    public SBFolder(String name, String color) {
        this.name = name;
        this.color = color;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }
}
