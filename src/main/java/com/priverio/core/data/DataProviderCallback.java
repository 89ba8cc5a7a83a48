package com.priverio.core.data;

import com.priverio.rest.SBError;

/** The answer of a data provider's request. */
public interface DataProviderCallback<T> {
    void onRetrieved(T data);

    void onFailed(SBError error);
}
