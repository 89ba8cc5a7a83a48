package com.priverio.ui.models;

/** The outcome of an operation that gives no value. */
public interface AsyncCallBack {
    void onSuccess();

    void onFailure();
}
