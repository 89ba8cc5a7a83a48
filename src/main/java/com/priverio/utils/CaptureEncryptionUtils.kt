package com.priverio.utils

import android.content.Context
import com.priverio.filesystem.FileSystemProvider
import okhttp3.internal.io.FileSystem

/** The file system that captured images are stored in: plain, or encrypted by the receipt SDK. */
class CaptureEncryptionUtils {
    companion object {
        fun getFileSystem(context: Context, encrypted: Boolean): FileSystem =
            if (encrypted) FileSystemProvider.getEncryptedFileSystem(context) else FileSystem.SYSTEM
    }
}
