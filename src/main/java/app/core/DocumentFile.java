/*
 * Abstract file handle with static factories that choose a concrete subclass for a plain File, a
 * single document URI or a tree URI. Each instance keeps an optional parent link set at
 * construction, and objects made by these factories have none. The URI factories return null on
 * API levels that lack DocumentsContract support, so callers must null-check them. Subclasses
 * supply listing, metadata and mutation; findFile is built only on listFiles and getName.
 */
package app.core;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

public abstract class DocumentFile {
    static final String TAG = "DocumentFile";

    @Nullable
    private final DocumentFile parent;

     DocumentFile(@Nullable DocumentFile parent) {
        this.parent = parent;
    }

    @NonNull
    public static DocumentFile fromFile(@NonNull File file) {
        return new RawDocumentFile(null, file);
    }

    @Nullable
    public static DocumentFile fromSingleUri(@NonNull Context context, @NonNull Uri singleUri) {
        // Single-document support starts at KitKat; below that the caller gets null rather than an
        // object.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return new SingleDocumentFile(null, context, singleUri);
        } else {
            return null;
        }
    }

    @Nullable
    public static DocumentFile fromTreeUri(@NonNull Context context, @NonNull Uri treeUri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The tree URI is turned into the document URI of the tree's root, so the returned
            // object stands for that root directory.
            String documentId = DocumentsContract.getTreeDocumentId(treeUri);
            Uri documentUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, documentId);
            return new TreeDocumentFile(null, context, documentUri);
        } else {
            return null;
        }
    }

    /**
     * Below KitKat every URI is reported as not a document URI.
     */
    public static boolean isDocumentUri(@NonNull Context context, @Nullable Uri uri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return DocumentsContract.isDocumentUri(context, uri);
        } else {
            return false;
        }
    }

    @Nullable
    public abstract DocumentFile createFile(@NonNull String mimeType, @NonNull String displayName);

    @Nullable
    public abstract DocumentFile createDirectory(@NonNull String displayName);

    public abstract boolean canRead();

    public abstract boolean canWrite();

    @Nullable
    public abstract String getName();

    @NonNull
    public abstract DocumentFile[] listFiles();

    public abstract boolean delete();

    public abstract boolean isDirectory();

    public abstract boolean isFile();

    public abstract boolean isVirtual();

    public abstract long lastModified();

    public abstract long length();

    public abstract boolean exists();

    @Nullable
    public DocumentFile getParent() {
        return parent;
    }

    @Nullable
    public DocumentFile findFile(@NonNull String displayName) {
        // Linear scan over listFiles(), returning the first exact, case-sensitive match. Comparing
        // with displayName.equals tolerates children whose getName() is null, and null is returned
        // when nothing matches.
        for (DocumentFile doc : listFiles()) {
            if (displayName.equals(doc.getName())) {
                return doc;
            }
        }
        return null;
    }

    @Nullable
    public abstract String getType();

    @NonNull
    public abstract Uri getUri();

    public abstract boolean renameTo(@NonNull String displayName);
}
