package com.priverio.encryptor;

import java.security.GeneralSecurityException;

import javax.crypto.SecretKey;

/**
 * The cipher and MAC keys an Encryptor uses.
 */
public interface SymmetricKey {
    SecretKey cipherKey() throws GeneralSecurityException;

    SecretKey macKey() throws GeneralSecurityException;

    String getName();

    boolean verify();
}
