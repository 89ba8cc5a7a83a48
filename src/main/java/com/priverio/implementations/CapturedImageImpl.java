package com.priverio.implementations;

import android.content.Context;

import com.priverio.interfaces.CapturedImage;
import com.priverio.utils.CaptureEncryptionUtils;

import java.io.File;
import java.io.Serializable;

import app.core.ExceptionLogger;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.internal.io.FileSystem;

import okio.BufferedSource;
import okio.Okio;

@Metadata(mv = {1, 1, 13}, bv = {1, 0, 3}, k = 1, d1 = {"\u00004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u000b\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u00012\u00020\u0002B\u0015\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\u0002\u0010\u0007J\b\u0010\n\u001a\u00020\u0006H\u0016J\b\u0010\u000b\u001a\u00020\fH\u0002J\u0010\u0010\r\u001a\u00020\u000e2\u0006\u0010\u000f\u001a\u00020\u0010H\u0002J\u0010\u0010\u0011\u001a\u00020\u00122\u0006\u0010\u000f\u001a\u00020\u0010H\u0016R\u000e\u0010\b\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0013"}, d2 = {"Lcom/priverio/implementations/CapturedImageImpl;", "Lcom/priverio/interfaces/CapturedImage;", "Ljava/io/Serializable;", "imageUrl", "", "isEncrypted", "", "(Ljava/lang/String;Z)V", "mImageUrl", "mIsEncrypted", "clearImageData", "getFile", "Ljava/io/File;", "getFileSystem", "Lokhttp3/internal/io/FileSystem;", "context", "Landroid/content/Context;", "getImageBuffer", "Lokio/BufferedSource;", "sensibill-capture-file-system_release"})
public final class CapturedImageImpl implements CapturedImage, Serializable {
    private final String mImageUrl;
    private final boolean mIsEncrypted;

    @Override
    public boolean clearImageData() {
        boolean deleted;
        try {
            deleted = this.getFile().delete();
        } catch (RuntimeException e) {
            ExceptionLogger.log(e);
            deleted = false;
        }

        return deleted;
    }

    private final File getFile() {
        return new File(this.mImageUrl);
    }

    private final FileSystem getFileSystem(Context context) {
        return CaptureEncryptionUtils.Companion.getFileSystem(context, this.mIsEncrypted);
    }

    @Override
    @NotNull
    public BufferedSource getImageBuffer(@NotNull Context context) {
        try {
            Intrinsics.checkParameterIsNotNull(context, "context");
            BufferedSource source = Okio.buffer(this.getFileSystem(context).source(this.getFile()));
            Intrinsics.checkExpressionValueIsNotNull(source, "Okio.buffer(getFileSyste\u2026ntext).source(getFile()))");
            return source;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public CapturedImageImpl(@NotNull String imageUrl, boolean isEncrypted) {
        Intrinsics.checkParameterIsNotNull(imageUrl, "imageUrl");
        this.mImageUrl = imageUrl;
        this.mIsEncrypted = isEncrypted;
    }
}
