package com.priverio.core.data;

import com.priverio.rest.SBError;

/** The answer of a data provider's request that returns nothing. */
public interface SimpleDataProviderCallback {
    void onRetrieved();

    void onFailed(SBError error);
}
