/*
 * Supplies one integer limit; DefaultAddSectionConfig returns a fixed value for it.
 */
package com.priverio.capture.config;

public interface AddSectionConfig {
    int getAddSectionLimit();
}
