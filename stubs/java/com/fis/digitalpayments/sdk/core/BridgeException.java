/*
 * Stand-in for the payments SDK's bridge failure (com.fis.digitalpayments.sdk), which no registry
 * serves: a plain checked exception with a message.
 */
package com.fis.digitalpayments.sdk.core;

public class BridgeException extends Exception {

    public BridgeException(String message) {
        super(message);
    }
}
