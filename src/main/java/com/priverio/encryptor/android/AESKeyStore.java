/*
 * Supplies an AES cipher key and an HMAC-SHA512 key from the Android Keystore, each under an alias
 * built from the user partition. Each getter looks up its alias and, if it is absent, generates
 * the key inside the keystore and reads it back. This returns the same key on later calls and
 * across instances for that partition. Both paths lock on the class, so two threads cannot both
 * see a missing alias and generate twice.
 */
package com.priverio.encryptor.android;

import android.annotation.TargetApi;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.annotation.WorkerThread;

import com.priverio.encryptor.SymmetricKey;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

@TargetApi(Build.VERSION_CODES.M)
public class AESKeyStore implements SymmetricKey {
    private static final String KEY_STORE = "AndroidKeyStore";
    private final String prefix;

    public AESKeyStore(String userPartition) {
        // For partition "u1" the aliases become "AESKeyStore.u1::cipher" and
        // "AESKeyStore.u1::mac".
        prefix = "AESKeyStore" + "." + userPartition + "::";

        // Runs after prefix is set; on devices below API 23, construction fails with this
        // exception.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            throw new UnsupportedOperationException("Requires Android API > 23 (M)");
        }
    }

    @Override
    @WorkerThread
    public SecretKey cipherKey() throws GeneralSecurityException {
        return getOrMakeAesKey(prefix + "cipher");
    }

    @Override
    @WorkerThread
    public SecretKey macKey() throws GeneralSecurityException {
        return getOrMakeMacKey(prefix + "mac");
    }

    @WorkerThread
    private SecretKey getOrMakeAesKey(String alias)
            throws GeneralSecurityException {
        // The lock is per class, not per instance, since instances with the same partition share
        // aliases in one keystore.
        synchronized (AESKeyStore.class) {
            KeyStore keyStore = KeyStore.getInstance(KEY_STORE);
            try {
                keyStore.load(null);
            } catch (IOException e) {
                // An IOException from load is rethrown unchecked, so callers see only
                // GeneralSecurityException or an error.
                throw new AssertionError(e);
            }
            // getEntry yields null when the alias is absent, which sends control to generation
            // below.
            KeyStore.SecretKeyEntry entry = (KeyStore.SecretKeyEntry) keyStore.getEntry(alias, null);
            if (entry != null) {
                return entry.getSecretKey();
            }
            // The key is limited to CBC with PKCS7 padding and 128 bits, so it only works with a
            // cipher using that mode and padding, such as AES/CBC/PKCS7Padding.
            KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder(
                    alias,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setUserAuthenticationRequired(false)
                    .setKeySize(128)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build();
            KeyGenerator keyGenerator = KeyGenerator
                    .getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE);
            keyGenerator.init(spec);
            keyGenerator.generateKey();

            // Call again to get the interface to return, don't trust the keyGenerator
            entry = (KeyStore.SecretKeyEntry) keyStore.getEntry(alias, null);
            return entry.getSecretKey();
        }
    }

    @WorkerThread
    private SecretKey getOrMakeMacKey(String alias)
            throws GeneralSecurityException {
        synchronized (AESKeyStore.class) {
            KeyStore keyStore = KeyStore.getInstance(KEY_STORE);
            try {
                keyStore.load(null);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
            KeyStore.SecretKeyEntry entry = (KeyStore.SecretKeyEntry) keyStore.getEntry(alias, null);
            if (entry != null) {
                return entry.getSecretKey();
            }
            // The MAC key may only sign and verify, with a SHA-512 digest, matching the HmacSHA512
            // algorithm used to generate it.
            KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder(
                    alias,
                    KeyProperties.PURPOSE_SIGN |KeyProperties.PURPOSE_VERIFY)
                    .setUserAuthenticationRequired(false)
                    .setKeySize(128)
                    .setDigests(KeyProperties.DIGEST_SHA512)
                    .build();
            KeyGenerator keyGenerator = KeyGenerator
                    .getInstance("HmacSHA512", KEY_STORE);
            keyGenerator.init(spec);
            keyGenerator.generateKey();

            // Call again to get the interface to return, don't trust the keyGenerator
            entry = (KeyStore.SecretKeyEntry) keyStore.getEntry(alias, null);
            return entry.getSecretKey();
        }
    }

    @Override
    public String getName() {
        return "AESKeyStore";
    }

    @Override
    public boolean verify() {
        // No check is made on the stored keys; this reports valid unconditionally.
        return true;
    }

}
