/*
 * Stores a draft receipt whose image is written through the encrypted file system, then reads it
 * back and checks that it is scoped to its user. The keystore provider is installed before the
 * file system is built, and each manager is attached before use and released at the end.
 */
package com.priverio.core.persistence;

import android.content.Context;

import com.priverio.core.persistence.draftreceipt.DraftReceipt;
import com.priverio.core.persistence.draftreceipt.DraftReceiptManagerImpl;
import com.priverio.core.persistence.draftreceipt.DraftReceiptState;
import com.priverio.core.persistence.draftreceipt.DraftRowReceipt;
import com.priverio.filesystem.FileSystemProvider;
import com.priverio.rest.model.SBFolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;

import okhttp3.internal.io.FileSystem;
import okio.BufferedSink;
import okio.Okio;
import stubs.keystore.AndroidKeyStoreProvider;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DraftReceiptStoreTest {

    @Test
    public void aDraftWithItsEncryptedImageReadsBackTheSameForItsUserOnly() throws Exception {
        AndroidKeyStoreProvider.install();
        Context context = RuntimeEnvironment.getApplication();
        FileSystem fileSystem = FileSystemProvider.getEncryptedFileSystem(context);
        File image = new File(context.getFilesDir(), "draft.jpg");
        byte[] pixels = "captured pixels".getBytes(StandardCharsets.UTF_8);
        // The image is written encrypted, so only the encrypted file system can read the bytes
        // back below.
        try (BufferedSink sink = Okio.buffer(fileSystem.sink(image))) {
            sink.write(pixels);
        }
        DraftReceiptManagerImpl drafts = new DraftReceiptManagerImpl(context, "r-demo");
        drafts.attachManager();
        DraftRowReceipt draft = new DraftRowReceipt();
        draft.setImagePath(image.getPath());
        draft.setExternalAccountTransactionId("TX-1001");

        // Each call returns true on success, and the id used from here on is read from the draft
        // after it is added.
        assertTrue(drafts.addDraftReceipt(draft));
        assertTrue(drafts.updateState(draft.getId(), DraftReceiptState.PENDING_META_DATA));
        assertTrue(drafts.addFolder(draft.getId(), new SBFolder("Home", "#2E7D32")));
        draft.setState(DraftReceiptState.PENDING_META_DATA);

        DraftReceipt stored = drafts.getReceipt(draft.getId());
        assertEquals(DraftReceiptState.PENDING_META_DATA, stored.getState());
        assertEquals("Home", stored.getFolders().get(0).getName());
        assertEquals("r-demo", stored.getUser());
        // The stored image path leads to the same encrypted file, whose decrypted bytes match the
        // original.
        assertArrayEquals(pixels, Okio.buffer(fileSystem.source(new File(stored.getImagePath()))).readByteArray());

        DraftReceiptManagerImpl others = new DraftReceiptManagerImpl(context, "someone-else");
        others.attachManager();
        // A manager for another user sees no row under that id and purges none, so reads and
        // purges are filtered by user.
        assertNull(others.getReceipt(draft.getId()));
        assertEquals(0, others.purgeRows());
        // The owner's purge removes exactly the one draft added, leaving getAllReceipts empty.
        assertEquals(1, drafts.purgeRows());
        assertTrue(drafts.getAllReceipts(true).isEmpty());
        others.releaseManager();
        drafts.releaseManager();
    }
}
