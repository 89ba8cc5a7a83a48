/*
 * Fixed AddSectionConfig whose limit is the literal constant 4, with nothing configurable at
 * runtime.
 */
package com.priverio.capture.config;

import javax.inject.Inject;

public class DefaultAddSectionConfig implements AddSectionConfig {

    @Inject
    DefaultAddSectionConfig(){

    }

    @Override
    public int getAddSectionLimit() {
        return 4;
    }
}
