package com.priverio.encryptor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.SignatureException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

import app.core.ExceptionLogger;

class EncryptorImpl extends Encryptor {
    /** The cipher mode to use for the actual encryption/decryption */
    private final static String CIPHER_MODE = "AES/CBC/PKCS7Padding";

    /**
     * HmacSHA512 produces a 64-byte tag, which becomes mHmac.
     */
    private static final String HMAC_ALGO = "HmacSHA512";

    /** The size of the initialization vector used by the cipher */
    private final static int IV_BYTE_SIZE = 16;

    /** A constant array used as part of the generation of the HMAC signesture */
    private static final byte[] MAC_FILL = new byte[8];

    /** A block size used when re-encoding streams */
    private final static int CIPHER_BUFFER_SIZE = 1024;

    static {
        // Java arrays already start zeroed. This keeps the 8-byte spacer explicitly all zero.
        Arrays.fill(MAC_FILL, (byte) 0x00);
    }

    /** The key provider for this encryptor */
    private final SymmetricKey mSymmetricKey;

    /**
     * Create a symmetric encryptor/decryptor.
     *
     * @param symmetricKey the source of key materials
     */
    EncryptorImpl(SymmetricKey symmetricKey) {
        mSymmetricKey = symmetricKey;
    }

    @Override
    public EncryptedData encrypt(byte[] plainText) throws GeneralSecurityException {
        // This buffer is filled by encryptBytes with the IV the cipher picked during init. It is
        // not chosen here.
        byte[] iv = new byte[IV_BYTE_SIZE];

        byte[] cipherText = encryptBytes(plainText, iv);
        byte[] hmac = hmac(iv, cipherText);

        return new EncryptedDataImpl(iv, cipherText, hmac);
    }

    @Override
    public byte[] decrypt(EncryptedData encrypted) throws GeneralSecurityException {
        // Only EncryptedDataImpl is accepted. Any other EncryptedData type throws
        // ClassCastException.
        EncryptedDataImpl e = (EncryptedDataImpl) encrypted;
        // The MAC over iv and cipher text is checked before any decryption, so altered data never
        // reaches the cipher.
        if (! SecureArrays.arrayEquals(hmac(e.mIv, e.mCipherText), e.mHmac)) {
            throw new SignatureException("HMac not valid");
        }
        return decryptBytes(e.mIv, e.mCipherText);
    }

    @Override
    public String getSymmetricKeyName() {
        return mSymmetricKey.getName();
    }

    private byte[] encryptBytes(byte[] plainText, byte[] iv) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(CIPHER_MODE);
        SecretKey key = mSymmetricKey.cipherKey();
        if (key == null) throw new NullPointerException("cipherKey null");

        // No IV is passed, so the cipher generates one. It must then be read back and stored, or
        // the data cannot be decrypted.
        cipher.init(Cipher.ENCRYPT_MODE, key);

        byte[] ivTemp = cipher.getIV();
        // An AES block is 16 bytes, so the IV fills the IV_BYTE_SIZE buffer.
        System.arraycopy(ivTemp, 0, iv, 0, ivTemp.length);

        if (plainText.length == 0) return cipher.doFinal();
        return encodeDataStream(plainText, cipher);
    }

    /**
     * Copy from the input byte array into a new byte array using the specified cipher to transform
     * the data.
     *
     * @param param the original data to copy out
     * @param cipher the cipher to use for transformation of the  data
     * @return the resulting copied data
     */
    private byte[] encodeDataStream(byte[] param, Cipher cipher) {
        ByteArrayInputStream bais = new ByteArrayInputStream(param);
        // Empty input skips encryption, and the method returns null instead of an empty array. An
        // IOException is logged and also gives null.
        if(bais.available() > 0) {
            ByteArrayOutputStream cipherOtputStream = new ByteArrayOutputStream();
            CipherOutputStream cipherInputStream = new CipherOutputStream(cipherOtputStream,
                    cipher);
            byte[] buff = new byte[CIPHER_BUFFER_SIZE];
            int read = 0;
            try {
                while ((read = bais.read(buff)) >= 0) {
                    cipherInputStream.write(buff, 0, read);
                }

                bais.close();
                // Closing the CipherOutputStream writes the final padded block. It must happen
                // before toByteArray, or the last block is lost.
                cipherInputStream.close();
                cipherOtputStream.close();

                return cipherOtputStream.toByteArray();
            } catch (IOException e){
                ExceptionLogger.logException(e);
            }
        }

        return null;
    }

    /**
     * Copy from the input byte array into a new byte array using the specified cipher to transform
     * the data.
     *
     * @param encrypted the original data to copy out
     * @param cipher the cipher to use for transformation of the  data
     * @return the resulting copied data
     */
    private byte[] decodeDataStream(byte[] encrypted, Cipher cipher){
        ByteArrayInputStream bais = new ByteArrayInputStream(encrypted);
        CipherInputStream cipherInputStream = new CipherInputStream(bais, cipher);
        // Empty cipher text returns null, as does a logged IOException.
        if(bais.available() > 0){
            ByteArrayOutputStream cipherOtputStream = new ByteArrayOutputStream();
            byte[] buff = new byte[CIPHER_BUFFER_SIZE];
            int read = 0;
            try {
                // Padding is stripped when the stream hits its end, so the output can be shorter
                // than the input.
                while ((read = cipherInputStream.read(buff)) >= 0) {
                    cipherOtputStream.write(buff, 0, read);
                }

                bais.close();
                cipherInputStream.close();
                cipherOtputStream.close();

                return cipherOtputStream.toByteArray();
            } catch (IOException e){
                ExceptionLogger.logException(e);
            }
        }

        return null;
    }

    private byte[] decryptBytes(byte[] iv, byte[] cipherText) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(CIPHER_MODE);
        SecretKey key = mSymmetricKey.cipherKey();
        if (key == null) throw new NullPointerException("cipherKey null");

        cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));

        return decodeDataStream(cipherText, cipher);
    }

    private byte[] hmac(byte[] iv, byte[] cipherText) throws GeneralSecurityException {
        Mac mac = Mac.getInstance(HMAC_ALGO);
        SecretKey key = mSymmetricKey.macKey();
        if (key == null) throw new NullPointerException("macKey == null");

        mac.init(key);

        // 8 byte spacer between the iv and the cipher text
        byte[] fill = new byte[iv.length + MAC_FILL.length + cipherText.length];
        // The MAC input is laid out as iv | 8 zero bytes | cipher text. For a 16-byte iv and
        // 32-byte cipher text that is 56 bytes. Covering the iv means a swapped IV fails
        // verification.
        System.arraycopy(iv, 0, fill,  0, iv.length);
        System.arraycopy(MAC_FILL, 0, fill,  iv.length + 0, MAC_FILL.length);
        System.arraycopy(cipherText, 0, fill, iv.length + MAC_FILL.length, cipherText.length);

        byte[] hmac = mac.doFinal(fill);

        // Erase temp data;
        Arrays.fill(fill, (byte) 0);

        return hmac;
    }
}
