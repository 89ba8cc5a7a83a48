/*
 * Packs an IV, cipher text and HMAC into one byte blob and parses them back. The blob is a fixed
 * magic prefix, then the three array lengths as little-endian ints, then the arrays themselves in
 * that same order. fromBytes checks the magic and that the declared lengths add up to the blob
 * size before copying out each part. bytes() writes the same layout, so the two round-trip.
 * Equality and hashing compare array contents.
 */
package com.priverio.encryptor;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

/** Holder for encrypted data. */
final class EncryptedDataImpl extends EncryptedData {
    public static final byte[] MAGIC = new byte[] {0x27, 0x28, 0x65, 0x67};
    private static final int INT_BYTES = 4;
    /**
     * Header size: 4 magic bytes plus three 4-byte lengths, 16 bytes in all.
     */
    private static final int MIN_LENGTH = MAGIC.length + 3 * INT_BYTES;

    final byte[] mIv;

    final byte[] mCipherText;

    final byte[] mHmac;


    EncryptedDataImpl(byte[] iv, byte[] cipherText, byte[] hmac) {
        if (iv == null) throw new NullPointerException("iv == null");
        if (cipherText == null) throw new NullPointerException("cipherText == null");
        if (hmac == null) throw new NullPointerException("hmac == null");
        mIv = iv;
        mCipherText = cipherText;
        mHmac = hmac;
    }

    public static EncryptedData fromBytes(byte[] blob) {
        if (blob == null) throw new NullPointerException("bytes == null");
        if (blob.length < MIN_LENGTH) throw new IllegalArgumentException("bytes.length < MIN_LENGTH");
        ByteBuffer buffer = ByteBuffer.wrap(blob);
        buffer.order(ByteOrder.LITTLE_ENDIAN);

        byte[] magic = new byte[MAGIC.length];
        buffer.get(magic);
        if (! Arrays.equals(magic, MAGIC)) throw new IllegalArgumentException("Bad MAGIC");

        // These are intentionally calculated in a separate statement, the order
        // of these action actually matters.
        int ivSize = buffer.getInt();
        int cipherSize = buffer.getInt();
        int hmacSize = buffer.getInt();

        // The lengths must account for every byte exactly; for lengths 16, 32 and 64 the blob must
        // be 16 + 112 = 128 bytes, so trailing or missing data is rejected.
        if (MIN_LENGTH + ivSize + cipherSize + hmacSize != blob.length) {
            throw new IllegalArgumentException("Unexpected length");
        }

        byte[] iv = new byte[ivSize];
        byte[] cipherText = new byte[cipherSize];
        byte[] hmac = new byte[hmacSize];

        buffer.get(iv);
        buffer.get(cipherText);
        buffer.get(hmac);

        return new EncryptedDataImpl(iv, cipherText, hmac);
    }

    @Override
    public byte[] bytes() {
        ByteBuffer buffer = ByteBuffer.allocate(MIN_LENGTH + mIv.length + mCipherText.length + mHmac.length);
        buffer.order(ByteOrder.LITTLE_ENDIAN);

        buffer.put(MAGIC);
        // Absolute putInt writes at a given index without moving the buffer position, which stays
        // just past the magic.
        buffer.putInt(MAGIC.length + 0 * INT_BYTES, mIv.length);
        buffer.putInt(MAGIC.length + 1 * INT_BYTES, mCipherText.length);
        buffer.putInt(MAGIC.length + 2 * INT_BYTES, mHmac.length);

        // Moves past the length fields so the arrays are written after them rather than over them.
        buffer.position(MAGIC.length + 3 * INT_BYTES);

        buffer.put(mIv);
        buffer.put(mCipherText);
        buffer.put(mHmac);

        return buffer.array();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EncryptedDataImpl)) return false;

        EncryptedDataImpl that = (EncryptedDataImpl) o;

        // Compares contents, so two instances parsed from identical blobs are equal.
        if (!Arrays.equals(mIv, that.mIv)) return false;
        if (!Arrays.equals(mCipherText, that.mCipherText)) return false;
        if (!Arrays.equals(mHmac, that.mHmac)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = Arrays.hashCode(mIv);
        result = 31 * result + Arrays.hashCode(mCipherText);
        result = 31 * result + Arrays.hashCode(mHmac);
        return result;
    }
}
