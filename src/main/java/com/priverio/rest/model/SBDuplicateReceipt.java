package com.priverio.rest.model;

/**
 * A receipt that the receipt server holds as a possible duplicate of another: its id, date,
 * merchant and total, as a receipt is listed.
 */
public class SBDuplicateReceipt extends SBReceipt {
}
