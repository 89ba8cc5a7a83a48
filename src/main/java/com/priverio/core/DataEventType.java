/*
 * The kinds of receipt change passed to ReceiptDataObserver.notify.
 */
package com.priverio.core;

public enum DataEventType {
    STATUS_UPDATED,
    STATUS_DELETED
}
