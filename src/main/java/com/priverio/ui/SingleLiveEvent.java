package com.priverio.ui;

import app.core.SingleLiveEvent2;

/** The SDK's name for the one-shot event that the app holds as {@link SingleLiveEvent2}. */
public class SingleLiveEvent<T> extends SingleLiveEvent2<T> {
}
