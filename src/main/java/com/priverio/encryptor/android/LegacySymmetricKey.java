package com.priverio.encryptor.android;

import com.priverio.encryptor.SymmetricKey;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * An AES-128 cipher key and an HmacSHA512 key made on first use and kept in a file of the app's
 * files directory, wrapped by the key store's RSA pair through a {@link SimpleEncryptor}.
 */
public class LegacySymmetricKey implements SymmetricKey {
    private static final String FILE_NAME = "legacy_symmetric_key";
    private static final int AES_BYTES = 16;
    private final SimpleEncryptor simpleEncryptor;
    private final File file;
    private byte[] keys;

    public LegacySymmetricKey(SimpleEncryptor simpleEncryptor, File filesDir) {
        this.simpleEncryptor = simpleEncryptor;
        this.file = new File(filesDir, FILE_NAME);
    }

    @Override
    public SecretKey cipherKey() throws GeneralSecurityException {
        return new SecretKeySpec(keys(), 0, AES_BYTES, "AES");
    }

    @Override
    public SecretKey macKey() throws GeneralSecurityException {
        byte[] keys = keys();
        return new SecretKeySpec(keys, AES_BYTES, keys.length - AES_BYTES, "HmacSHA512");
    }

    @Override
    public String getName() {
        return "LegacySymmetricKey";
    }

    @Override
    public boolean verify() {
        return simpleEncryptor.verify();
    }

    /** The AES key followed by the HMAC key, read from the file or made and written there. */
    private synchronized byte[] keys() throws GeneralSecurityException {
        if (keys != null) {
            return keys;
        }
        try {
            if (file.exists()) {
                keys = simpleEncryptor.decrypt(Files.readAllBytes(file.toPath()));
            } else {
                KeyGenerator aes = KeyGenerator.getInstance("AES");
                aes.init(AES_BYTES * 8);
                byte[] cipher = aes.generateKey().getEncoded();
                byte[] mac = KeyGenerator.getInstance("HmacSHA512").generateKey().getEncoded();
                byte[] made = Arrays.copyOf(cipher, cipher.length + mac.length);
                System.arraycopy(mac, 0, made, cipher.length, mac.length);
                Files.write(file.toPath(), simpleEncryptor.encrypt(made));
                keys = made;
            }
            return keys;
        } catch (IOException e) {
            throw new GeneralSecurityException("The key file cannot be used", e);
        }
    }
}
