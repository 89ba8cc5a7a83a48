package com.priverio.core;

/** A receipt or transaction observer, as one type for its removal. */
public interface DataEventObserver {
}
