package com.priverio.encryptor;

/**
 * Encrypted data with what decrypting it needs, as one blob.
 */
public abstract class EncryptedData {
    public abstract byte[] bytes();

    public static EncryptedData fromBytes(byte[] blob) {
        return EncryptedDataImpl.fromBytes(blob);
    }
}
