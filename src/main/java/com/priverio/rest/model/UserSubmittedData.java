package com.priverio.rest.model;

/** What a user submits for a receipt besides its shared properties; no caller reads it yet. */
public class UserSubmittedData {
}
