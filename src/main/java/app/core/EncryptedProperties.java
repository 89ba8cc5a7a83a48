package app.core;

import com.lanmetec.cpf.core.store.StorageException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Properties;

/**
 * Extends {@link PropertiesStore} and adds an encryption layer on top with keys
 * derived from the secret and a key file.
 */
public abstract class EncryptedProperties extends PropertiesStore {
    /**
     * Used as a byte count, not bits: key files hold 128 random bytes, and copy reads in 128-byte
     * chunks.
     */
    private static final int keyLength = 128;
    private static SecureRandom random = new SecureRandom();

    /**
     * Calls {@link PropertiesStore#PropertiesStore(String)} with the passed in
     * path.
     *
     * @param path the location of the underlying file.
     */
    public EncryptedProperties(String path) {
        super(path);
    }

    /**
     * Calls {@link PropertiesStore#PropertiesStore(String, String)} with the
     * passed in values.
     */
    public EncryptedProperties(String path, String secret) {
        super(path, secret);
    }

    /**
     * Calls {@link PropertiesStore#load(Properties, InputStream)} to read from
     * the passed in stream into the given properties. The data is decrypted
     * prior to reading.
     */
    @Override
    protected void load(Properties properties, InputStream in) throws StorageException {
        // The whole stream is buffered and decrypted before Properties parsing; I/O and
        // cryptographic failures get distinct StorageException codes.
        try {
            byte[] content = decryptStream(in);
            ByteArrayInputStream bin = new ByteArrayInputStream(content);
            super.load(properties, bin);
            bin.close();
        } catch (IOException e) {
            throw new StorageException(2, e);
        } catch (GeneralSecurityException e) {
            throw new StorageException(4, e);
        }
    }

    /**
     * Calls {@link PropertiesStore#store(Properties, java.io.OutputStream)} to
     * write the given properties out to the given stream. The data is encrypted
     * before writing.
     */
    @Override
    protected void store(Properties properties, OutputStream out) throws StorageException {
        try {
            // Properties are serialized to memory first so only encrypted bytes ever reach out.
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            super.store(properties, bout);
            encryptTo(bout.toByteArray(), out);
            bout.close();
        } catch (IOException e) {
            throw new StorageException(3, e);
        } catch (GeneralSecurityException e) {
            throw new StorageException(4, e);
        }
    }

    /**
     * Override this to provide a key file to use with secret.
     * @return the file used to store the key.
     */
    abstract protected File getKeyFile();

    /**
     * Override this to provide the secret used to encrypt the storage.
     * @return the secret for this instance.
     */
    abstract protected byte[] getSecret() throws IOException ;

    /**
     * Uses the secret and key file to decrypt the data from the provided input
     * stream.
     */
    protected byte[] decryptStream(InputStream in) throws IOException, GeneralSecurityException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copy(in, out);

        // The key is derived anew on every load and store, so the secret and key file must stay
        // unchanged for stored data to stay readable.
        byte[] key = deriveKey();
        return CryptoUtils.decrypt(out.toByteArray(), key);
    }

    /**
     * Uses the secret and key file to encrypt the data provided.
     */
    protected void encryptTo(byte[] content, OutputStream out) throws IOException, GeneralSecurityException {
        out.write(CryptoUtils.encrypt(content, deriveKey()));
    }

    /**
     * Calculates the key used to encrypt and decrypt data. The contents of the
     * key file are appended to the end of the secret.
     *
     * @return the key to use on a stream.
     */
    private byte[] deriveKey() throws IOException, GeneralSecurityException {
        ByteArrayOutputStream hash = new ByteArrayOutputStream();

        // Order matters: secret bytes first, then key file bytes; a 16-byte secret gives a
        // 144-byte input to the hash.
        hash.write(getSecret());

        byte[] key = readOrCreateKeyFile();

        hash.write(key);

        return CryptoUtils.hash(hash.toByteArray());
    }

    /**
     * Returns the content of the keyFile. If the keyFile does not exist, it is
     * created.
     */
    private byte[] readOrCreateKeyFile() throws IOException {
        File f = getKeyFile();
        // A missing key file gets a new random key, so deleting it leaves previously encrypted
        // data undecryptable.
        return f.exists() ? readFile(f) : createKeyFile(f);
    }

    /**
     * Reads the contents of the key file and returns those bytes.
     */
    private byte[] readFile(File f) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = null;
        try {
            in = new FileInputStream(f);
            // The key file's whole contents are used, whatever its length.
            copy(in, out);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }

        return out.toByteArray();
    }

    /**
     * Creates a key file that stores a new random key.
     */
    private byte[] createKeyFile(File f) throws IOException {
        byte[] key = new byte[keyLength];
        random.nextBytes(key);

        OutputStream out = null;
        try {
            out = new FileOutputStream(f);
            // The key is returned only if writing succeeded; a failure to close is ignored.
            copy(new ByteArrayInputStream(key), out);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }

        return key;
    }

    /**
     * Copies from the input stream into the output stream.
     */
    private void copy(InputStream in, OutputStream out) throws IOException {
        int read;
        byte[] buff = new byte[keyLength];
        while((read = in.read(buff)) != -1) {
            out.write(buff, 0, read);
        }
    }
}
