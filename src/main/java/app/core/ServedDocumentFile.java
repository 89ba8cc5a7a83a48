/*
 * Adapts an androidx DocumentFile to the app's DocumentFile type: every query and change goes
 * straight to the wrapped document. Each document the library hands back is wrapped again with
 * this object as its parent. That keeps the app-side parent chain in step with the tree being
 * walked, whatever kind of document the library uses underneath.
 */
package app.core;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A document handed on to androidx.documentfile's own document, whose file, single-document and
 * tree kinds that library keeps to itself.
 */
class ServedDocumentFile extends DocumentFile {
    /**
     * The library document that every call is delegated to; it is fixed at construction.
     */
    private final androidx.documentfile.provider.DocumentFile document;

    ServedDocumentFile(@Nullable DocumentFile parent, androidx.documentfile.provider.DocumentFile document) {
        // The parent may be null for a root document.
        super(parent);
        this.document = document;
    }

    @Nullable
    private DocumentFile child(@Nullable androidx.documentfile.provider.DocumentFile child) {
        // Null from the library, such as a failed create, stays null instead of being wrapped.
        return child == null ? null : new ServedDocumentFile(this, child);
    }

    @Nullable
    @Override
    public DocumentFile createFile(@NonNull String mimeType, @NonNull String displayName) {
        return child(document.createFile(mimeType, displayName));
    }

    @Nullable
    @Override
    public DocumentFile createDirectory(@NonNull String displayName) {
        return child(document.createDirectory(displayName));
    }

    @Override
    public boolean canRead() {
        return document.canRead();
    }

    @Override
    public boolean canWrite() {
        return document.canWrite();
    }

    @Nullable
    @Override
    public String getName() {
        return document.getName();
    }

    @NonNull
    @Override
    public DocumentFile[] listFiles() {
        androidx.documentfile.provider.DocumentFile[] files = document.listFiles();
        // The array has the same length and order as the library's listing, and each entry is
        // wrapped with this object as parent.
        DocumentFile[] children = new DocumentFile[files.length];
        for (int i = 0; i < files.length; i++) {
            children[i] = child(files[i]);
        }
        return children;
    }

    @Override
    public boolean delete() {
        return document.delete();
    }

    @Override
    public boolean isDirectory() {
        return document.isDirectory();
    }

    @Override
    public boolean isFile() {
        return document.isFile();
    }

    @Override
    public boolean isVirtual() {
        return document.isVirtual();
    }

    @Override
    public long lastModified() {
        return document.lastModified();
    }

    @Override
    public long length() {
        return document.length();
    }

    @Override
    public boolean exists() {
        return document.exists();
    }

    @Nullable
    @Override
    public String getType() {
        return document.getType();
    }

    @NonNull
    @Override
    public Uri getUri() {
        return document.getUri();
    }

    @Override
    public boolean renameTo(@NonNull String displayName) {
        // Reports the library's success flag unchanged; the wrapper keeps the same library
        // document object afterwards.
        return document.renameTo(displayName);
    }
}
