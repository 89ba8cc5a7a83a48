package com.priverio.rest.network;

import java.io.IOException;

/**
 * A prepared call to the receipt server, run in the background with {@link #enqueue} or at once
 * with {@link #execute}.
 */
public interface RequestCall<T> {
    void enqueue(Callback<T> callback);

    HttpResponse<T> execute() throws IOException;
}
