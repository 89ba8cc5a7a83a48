/*
 * Callback that reports which option row was selected in a selector list.
 */
package com.priverio.ui.receipt.controllers.filter;

import com.priverio.ui.receipt.controllers.filter.models.OptionRow;

interface MultiOptionSelectionHandler {
    void onOptionSelected(OptionRow option);
}
