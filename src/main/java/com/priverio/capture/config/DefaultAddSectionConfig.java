package com.priverio.capture.config;

import app.core.Injected;

public class DefaultAddSectionConfig implements AddSectionConfig {

    @Injected
    DefaultAddSectionConfig(){

    }

    @Override
    public int getAddSectionLimit() {
        // A fixed limit; nothing is read from configuration.
        return 4;
    }
}
