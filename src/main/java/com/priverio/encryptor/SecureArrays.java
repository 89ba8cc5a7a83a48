package com.priverio.encryptor;

import java.security.MessageDigest;

/**
 * Array comparison that takes the same time wherever the arrays differ.
 */
public final class SecureArrays {
    private SecureArrays() {
    }

    public static boolean arrayEquals(byte[] left, byte[] right) {
        return MessageDigest.isEqual(left, right);
    }
}
