/*
 * Callback the filter list uses to report a tapped or toggled row.
 */
package com.priverio.ui.receipt.controllers.filter;

interface FilterListAdapterHandler {
    void handleOnRowClick(String rowLabel, int position);
}
