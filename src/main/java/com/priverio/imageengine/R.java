package com.priverio.imageengine;

public final class R {
    private R() {
    }
}
