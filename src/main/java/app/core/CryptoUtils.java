/*
 * Encrypts and decrypts byte arrays with AES-GCM, using a 12-byte random nonce stored in front of
 * the cipher text, and hashes with SHA-256. encrypt produces exactly the layout that decrypt
 * reads: the nonce first, then the sealed bytes, which end in the 128-bit tag that doFinal
 * appends.
 */
package app.core;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-GCM with a random nonce ahead of the cipher text, and SHA-256 to derive keys.
 */
public final class CryptoUtils {
    private static final int NONCE_LENGTH = 12;
    private static final SecureRandom random = new SecureRandom();

    private CryptoUtils() {
    }

    public static byte[] hash(byte[] data) throws GeneralSecurityException {
        return MessageDigest.getInstance("SHA-256").digest(data);
    }

    public static byte[] encrypt(byte[] data, byte[] key) throws GeneralSecurityException {
        byte[] nonce = new byte[NONCE_LENGTH];
        random.nextBytes(nonce);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, nonce));
        byte[] sealed = cipher.doFinal(data);
        // Copying the nonce into a larger array leaves room for the sealed bytes after it. For
        // example, 5 data bytes seal to 21 bytes (5 plus a 16-byte tag), so out is 33 bytes.
        byte[] out = Arrays.copyOf(nonce, NONCE_LENGTH + sealed.length);
        System.arraycopy(sealed, 0, out, NONCE_LENGTH, sealed.length);
        return out;
    }

    public static byte[] decrypt(byte[] data, byte[] key) throws GeneralSecurityException {
        // Input shorter than the nonce is rejected up front. A wrong key or altered bytes fail
        // later, in doFinal, when the tag does not match.
        if (data.length < NONCE_LENGTH) {
            throw new GeneralSecurityException("Data too short");
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"),
                new GCMParameterSpec(128, data, 0, NONCE_LENGTH));
        return cipher.doFinal(data, NONCE_LENGTH, data.length - NONCE_LENGTH);
    }
}
