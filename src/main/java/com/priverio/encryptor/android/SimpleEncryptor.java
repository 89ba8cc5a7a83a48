package com.priverio.encryptor.android;

import java.security.GeneralSecurityException;
import java.security.spec.AlgorithmParameterSpec;

/**
 * Encrypts small values with a key pair kept in the Android key store.
 */
public interface SimpleEncryptor {
    String encrypt(String input) throws GeneralSecurityException;

    byte[] encrypt(byte[] input) throws GeneralSecurityException;

    String decrypt(String input) throws GeneralSecurityException;

    byte[] decrypt(byte[] input) throws GeneralSecurityException;

    boolean verify();

    String getTransformation();

    String getAlias();

    AlgorithmParameterSpec getAlgorithmParameterSpec();
}
