/*
 * An Okio source that decrypts a whole blob at once. The first read drains the delegate to its
 * end, rebuilds the EncryptedData and decrypts it into an in-memory buffer; that read and every
 * later one are served from the buffer. Timeout and close pass straight to the delegate.
 */
package com.priverio.encryptor.okio;

import com.priverio.encryptor.EncryptedData;
import com.priverio.encryptor.Encryptor;

import java.io.IOException;
import java.security.GeneralSecurityException;

import okio.Buffer;
import okio.Okio;
import okio.Source;
import okio.Timeout;

/**
 * Reads the delegate's whole blob on first read, and gives its decrypted bytes.
 */
public class DecryptingSource implements Source {
    private final Encryptor encryptor;
    private final Source delegate;
    private Buffer plain;

    public DecryptingSource(Encryptor encryptor, Source delegate) {
        this.encryptor = encryptor;
        this.delegate = delegate;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        if (plain == null) {
            byte[] blob = Okio.buffer(delegate).readByteArray();
            plain = new Buffer();
            // An empty delegate gives an empty plaintext rather than a decryption error, so read
            // returns -1 at once.
            if (blob.length > 0) {
                try {
                    plain.write(encryptor.decrypt(EncryptedData.fromBytes(blob)));
                } catch (GeneralSecurityException | IllegalArgumentException e) {
                    throw new IOException("Decryption failed", e);
                }
            }
        }
        return plain.read(sink, byteCount);
    }

    @Override
    public Timeout timeout() {
        return delegate.timeout();
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }
}
