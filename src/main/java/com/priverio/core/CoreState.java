/*
 * The stages that SensibillCoreImpl moves through as it initializes, starts and releases.
 */
package com.priverio.core;

public enum CoreState {
    STOPPED,
    INITIALIZED,
    STARTING,
    STARTED
}
