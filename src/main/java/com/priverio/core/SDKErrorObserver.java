package com.priverio.core;

import com.priverio.rest.SBError;

/** Told of errors the SDK meets outside a caller's request, such as a refused token. */
public interface SDKErrorObserver {
    void onError(SBError error);
}
