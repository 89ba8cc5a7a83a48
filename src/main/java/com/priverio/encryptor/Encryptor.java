/*
 * Base type for symmetric encryption: makeEncryptor returns an EncryptorImpl bound to one
 * SymmetricKey. The EncryptedData blob from encrypt is what decrypt takes back, and both throw
 * GeneralSecurityException on failure.
 */
package com.priverio.encryptor;

import java.security.GeneralSecurityException;

/**
 * Encrypts and authenticates data with a symmetric key.
 */
public abstract class Encryptor {
    public abstract EncryptedData encrypt(byte[] plainText) throws GeneralSecurityException;

    public abstract byte[] decrypt(EncryptedData encrypted) throws GeneralSecurityException;

    public abstract String getSymmetricKeyName();

    public static Encryptor makeEncryptor(SymmetricKey symmetricKey) {
        return new EncryptorImpl(symmetricKey);
    }
}
