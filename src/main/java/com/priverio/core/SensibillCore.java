/*
 * The public contract of the core. Callers initialize it, then start it for a user or restore a
 * saved session, and release it to stop; getState reports which stage it is in. Each kind of
 * observer has its own add and remove pair, and both return a boolean.
 */
package com.priverio.core;

import android.content.Context;

/**
 * The receipt SDK: initialised against a server, started for one user, then observed.
 */
public interface SensibillCore {
    void initialize(Initializer initializer);

    void start(String userIdentifier, SDKStartup callBack);

    String getUserIdentifier();

    boolean restore(Context context);

    void release();

    CoreState getState();

    Session getSession();

    boolean addTransactionDataObserver(TransactionDataObserver observer);

    boolean removeTransactionDataObserver(TransactionDataObserver observer);

    boolean addReceiptDataObserver(ReceiptDataObserver observer);

    boolean removeReceiptDataObserver(ReceiptDataObserver observer);

    boolean addSDKErrorObserver(SDKErrorObserver observer);

    boolean removeSDKErrorObserver(SDKErrorObserver observer);
}
