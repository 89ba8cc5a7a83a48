/*
 * An Okio sink that keeps all plaintext in memory and encrypts it in one step. write only appends
 * to the buffer and flush does nothing. close encrypts everything written, writes the blob to the
 * delegate and closes the delegate, so nothing reaches the delegate before close.
 */
package com.priverio.encryptor.okio;

import com.priverio.encryptor.Encryptor;

import java.io.IOException;
import java.security.GeneralSecurityException;

import okio.Buffer;
import okio.Sink;
import okio.Timeout;

/**
 * Takes what is written, and on close writes it to the delegate encrypted, as one blob of the
 * encryptor's format.
 */
public class EncryptingSink implements Sink {
    private final Encryptor encryptor;
    private final Sink delegate;
    private final Buffer plain = new Buffer();
    private boolean closed;

    public EncryptingSink(Encryptor encryptor, Sink delegate) {
        this.encryptor = encryptor;
        this.delegate = delegate;
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        plain.write(source, byteCount);
    }

    @Override
    public void flush() {
    }

    @Override
    public Timeout timeout() {
        return delegate.timeout();
    }

    @Override
    public void close() throws IOException {
        // A second close returns here, so the blob is written at most once.
        if (closed) {
            return;
        }
        closed = true;
        try {
            // If nothing was written, no blob is written either; DecryptingSource reads such an
            // empty delegate back as empty plaintext.
            if (plain.size() > 0) {
                Buffer blob = new Buffer().write(encryptor.encrypt(plain.readByteArray()).bytes());
                delegate.write(blob, blob.size());
            }
        } catch (GeneralSecurityException e) {
            throw new IOException("Encryption failed", e);
        } finally {
            // The delegate is closed even when encryption fails.
            delegate.close();
        }
    }
}
