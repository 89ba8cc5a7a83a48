package com.priverio.encryptor.android;

import android.content.Context;

import java.security.spec.AlgorithmParameterSpec;

/**
 * The key store's RSA pair with OAEP padding (SHA-256, the provider's MGF1), from Android M on.
 */
public class RSAKeyStoreEncryptorApi23 extends AbstractSimpleEncryptor {
    public RSAKeyStoreEncryptorApi23(Context context) {
        super(context);
    }

    @Override
    public String getTransformation() {
        return "RSA/ECB/OAEPWithSHA-256AndMGF1Padding";
    }

    @Override
    public String getAlias() {
        return "SimpleEncryptor.RSA23";
    }

    @Override
    public AlgorithmParameterSpec getAlgorithmParameterSpec() {
        return null;
    }
}
