package com.priverio.core.module;

import android.content.Context;

/** The application context the SDK's parts are made with. */
public class ContextModule {
    private final Context context;

    public ContextModule(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context provideContext() {
        return context;
    }
}
