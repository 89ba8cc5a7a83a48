package com.priverio.core.data.model;

/** A receipt's details as the user edits them; the detail screen's view model only holds it. */
public class SBReceiptEditDetail {
}
