/*
 * Checks the encrypted file system and the encryptors behind it against the test keystore
 * provider, which setUp installs before each test. One test writes and reads a file, one flips a
 * bit and expects decryption to fail, and one round-trips a string and raw bytes through the two
 * encryptor types.
 */
package com.priverio.filesystem;

import android.content.Context;

import com.priverio.encryptor.Encryptor;
import com.priverio.encryptor.android.AESKeyStore;
import com.priverio.encryptor.android.DefaultSimpleEncryptor;
import com.priverio.encryptor.android.SimpleEncryptor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.internal.io.FileSystem;
import okio.BufferedSink;
import okio.Okio;
import stubs.keystore.AndroidKeyStoreProvider;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class EncryptedFileSystemTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AndroidKeyStoreProvider.install();
    }

    @Test
    public void aFileWrittenEncryptedReadsBackTheSameAndIsNotPlainOnDisk() throws Exception {
        FileSystem fileSystem = FileSystemProvider.getEncryptedFileSystem(context);
        File file = new File(context.getFilesDir(), "receipt.jpg");
        byte[] image = "a captured receipt image".getBytes(StandardCharsets.UTF_8);

        try (BufferedSink sink = Okio.buffer(fileSystem.sink(file))) {
            sink.write(image);
        }

        assertTrue(FileSystemProvider.isFileSystemEncrypted(fileSystem));
        // The raw file bytes on disk must not contain the plain text.
        assertFalse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains("receipt image"));
        // Reading through a second instance from the provider shows that a separately obtained
        // instance can decrypt the file.
        assertArrayEquals(image, Okio.buffer(FileSystemProvider.getEncryptedFileSystem(context).source(file)).readByteArray());
    }

    @Test
    public void aTamperedFileIsRefused() throws Exception {
        FileSystem fileSystem = FileSystemProvider.getEncryptedFileSystem(context);
        File file = new File(context.getFilesDir(), "tampered.jpg");
        try (BufferedSink sink = Okio.buffer(fileSystem.sink(file))) {
            sink.writeUtf8("receipt");
        }
        byte[] blob = Files.readAllBytes(file.toPath());
        // Flipping the lowest bit of the last byte changes one bit of ciphertext, and reading must
        // then throw rather than return altered data.
        blob[blob.length - 1] ^= 1;
        Files.write(file.toPath(), blob);

        try {
            Okio.buffer(fileSystem.source(file)).readByteArray();
            fail("A changed file must not decrypt");
        } catch (java.io.IOException expected) {
            // The failure surfaces as an IOException with the message Decryption failed.
            assertEquals("Decryption failed", expected.getMessage());
        }
    }

    @Test
    public void theKeyStoresKeysEncryptValuesAndDataThatDecryptBack() throws Exception {
        SimpleEncryptor simpleEncryptor = DefaultSimpleEncryptor.INSTANCE.encryptor(context);
        // verify passes, and 1234 encrypts and decrypts back to itself.
        assertTrue(simpleEncryptor.verify());
        assertEquals("1234", simpleEncryptor.decrypt(simpleEncryptor.encrypt("1234")));

        Encryptor encryptor = Encryptor.makeEncryptor(new AESKeyStore("demo"));
        byte[] data = "receipt notes".getBytes(StandardCharsets.UTF_8);
        // The encrypted result is turned into bytes and parsed back with EncryptedData.fromBytes
        // before decrypting, so the serialized form carries everything decryption needs.
        assertArrayEquals(data, encryptor.decrypt(com.priverio.encryptor.EncryptedData.fromBytes(encryptor.encrypt(data).bytes())));
    }
}
