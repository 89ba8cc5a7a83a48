/*
 * One shared instance encrypts each value with a fresh random nonce, so the same value and key
 * give a different string on every call.
 */
package app.core;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts sign-on values for the server: AES-GCM under the SHA-256 of the shared key, sent as
 * Base64 of the 12-byte nonce followed by the cipher text.
 */
public final class Encryptor {
    private static final Encryptor instance = new Encryptor();
    private final SecureRandom random = new SecureRandom();

    private Encryptor() {
    }

    public static Encryptor getInstance() {
        return instance;
    }

    public String encrypt(CharSequence value, String key) throws GeneralSecurityException {
        // Hashing the key string gives 32 bytes whatever its length, which selects AES-256.
        byte[] keyBytes = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        byte[] nonce = new byte[12];
        random.nextBytes(nonce);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new GCMParameterSpec(128, nonce));
        byte[] sealed = cipher.doFinal(value.toString().getBytes(StandardCharsets.UTF_8));
        // doFinal appends the 16-byte tag (128 bits) to the cipher text. For a 4-byte value that
        // makes 20 bytes, and adding the 12-byte nonce gives 32 bytes, or 44 Base64 characters.
        byte[] out = new byte[nonce.length + sealed.length];
        System.arraycopy(nonce, 0, out, 0, nonce.length);
        System.arraycopy(sealed, 0, out, nonce.length, sealed.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }
}
