package app.core;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

/**
 * A document in a documents provider's tree, with the documents under it.
 */
class TreeDocumentFile extends ServedDocumentFile {
    TreeDocumentFile(@Nullable DocumentFile parent, Context context, Uri uri) {
        super(parent, androidx.documentfile.provider.DocumentFile.fromTreeUri(context, uri));
    }
}
