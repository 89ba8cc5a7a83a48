package com.priverio.encryptor.android;

import android.content.Context;

import java.security.spec.AlgorithmParameterSpec;

/**
 * The key store's RSA pair with PKCS#1 padding, for devices before Android M.
 */
public class RSAKeyStoreEncryptorApi18 extends AbstractSimpleEncryptor {
    public RSAKeyStoreEncryptorApi18(Context context) {
        super(context);
    }

    @Override
    public String getTransformation() {
        return "RSA/ECB/PKCS1Padding";
    }

    @Override
    public String getAlias() {
        return "SimpleEncryptor.RSA18";
    }

    @Override
    public AlgorithmParameterSpec getAlgorithmParameterSpec() {
        return null;
    }
}
