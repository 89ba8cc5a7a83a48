/*
 * Wraps one content URI through androidx DocumentFile.fromSingleUri, which cannot list children,
 * and keeps the given parent, which may be null.
 */
package app.core;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

/**
 * One document of a documents provider.
 */
class SingleDocumentFile extends ServedDocumentFile {
    SingleDocumentFile(@Nullable DocumentFile parent, Context context, Uri uri) {
        super(parent, androidx.documentfile.provider.DocumentFile.fromSingleUri(context, uri));
    }
}
