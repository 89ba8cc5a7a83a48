package com.priverio.rest.network;

import okhttp3.Headers;

/**
 * A server answer: its status, headers and the body read into the call's type.
 */
public class HttpResponse<T> {
    private final T responseObject;
    private final int httpCode;
    private final Headers headers;

    public HttpResponse(T responseObject, int httpCode, Headers headers) {
        this.responseObject = responseObject;
        this.httpCode = httpCode;
        this.headers = headers;
    }

    public T getResponseObject() {
        return responseObject;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public String getHeader(String name) {
        return headers.get(name);
    }
}
