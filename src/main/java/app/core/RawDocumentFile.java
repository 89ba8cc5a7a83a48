package app.core;

import androidx.annotation.Nullable;

import java.io.File;

/**
 * A document that is a plain file.
 */
class RawDocumentFile extends ServedDocumentFile {
    RawDocumentFile(@Nullable DocumentFile parent, File file) {
        super(parent, androidx.documentfile.provider.DocumentFile.fromFile(file));
    }
}
