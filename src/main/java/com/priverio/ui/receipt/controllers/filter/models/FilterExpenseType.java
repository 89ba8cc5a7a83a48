package com.priverio.ui.receipt.controllers.filter.models;

/**
 * The expense types a receipt list can be filtered by.
 */
public enum FilterExpenseType {
    BUSINESS,
    PERSONAL
}
