/*
 * Declares the lookup list fetch; currencies are the only list, answered as a list through a
 * callback.
 */
package com.priverio.core.data.provider;

import com.priverio.core.data.DataProviderCallback;
import com.priverio.rest.model.SBCurrency;

import java.util.List;

/** The receipt server's lookup lists. */
public interface LookupsDataProvider {
    void getCurrencies(DataProviderCallback<List<SBCurrency>> callback);
}
