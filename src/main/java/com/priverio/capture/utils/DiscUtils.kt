/*
 * Names, writes, reads and deletes the image files of a capture through an Okio FileSystem and
 * reports results to callbacks; every call runs on the caller's thread.
 */
package com.priverio.capture.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.priverio.capture.callback.DiscUtilsCallback
import com.priverio.capture.controllers.ImageCapturedController
import com.priverio.interfaces.TempStorageDirectories
import okhttp3.internal.io.FileSystem
import okio.Okio
import java.io.File
import java.io.IOException
import java.util.UUID

/** Files of the captured images: each image has a primary, a secondary (original) and a frame-bytes file. */
object DiscUtils {
    interface FileExistCallback {
        fun onFileExistResult(result: Boolean)
    }

    /**
     * One random UUID names all three paths so they stay paired, as <uuid>.jpg,
     * <uuid>_original.jpg and <uuid>.bytes; a null directories argument fails at !! with a
     * NullPointerException.
     */
    fun createOutputFilePaths(directories: TempStorageDirectories?): Triple<String, String, String> {
        val directory = directories!!.storageDirectory
        directory.mkdirs()
        val name = UUID.randomUUID().toString()
        return Triple(
            File(directory, "$name.jpg").path,
            File(directory, "${name}_original.jpg").path,
            File(directory, "$name.bytes").path
        )
    }

    fun saveBitmapToFile(callback: DiscUtilsCallback, fileSystem: FileSystem, path: String, bitmap: Bitmap) {
        try {
            // Writes a quality 90 JPEG. If compress returns false, failure is reported. use closes
            // and flushes the sink before either callback runs.
            val written = Okio.buffer(fileSystem.sink(File(path))).use { sink ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, sink.outputStream())
            }
            if (written) callback.onImageSavedSuccess(path) else callback.onImageSavedFailure(path)
        } catch (e: IOException) {
            callback.onImageSavedFailure(path)
        }
    }

    fun saveByteArrayToFile(fileSystem: FileSystem, path: String, bytes: ByteArray) {
        // Unlike the bitmap save, an IOException here is not caught and reaches the caller.
        Okio.buffer(fileSystem.sink(File(path))).use { it.write(bytes) }
    }

    fun loadBitmapFromFile(fileSystem: FileSystem, path: String, callback: ImageCapturedController.BitmapRequestCallback) {
        val bitmap = try {
            Okio.buffer(fileSystem.source(File(path))).use { BitmapFactory.decodeStream(it.inputStream()) }
        } catch (e: IOException) {
            null
        }
        // A file that opens but cannot be decoded gives a null bitmap and takes the same failure
        // path as an unreadable file.
        if (bitmap != null) callback.onBitmapLoadSuccess(bitmap) else callback.onBitmapLoadFail("Cannot read image $path")
    }

    fun loadByteArrayFromFile(fileSystem: FileSystem, path: String, callback: ImageCapturedController.ByteArrayRequestCallback) {
        try {
            // Reads the whole file into one array.
            callback.onByteArrayLoadSuccess(Okio.buffer(fileSystem.source(File(path))).use { it.readByteArray() })
        } catch (e: IOException) {
            callback.onByteArrayLoadFail("Cannot read $path")
        }
    }

    fun checkIfFileExists(path: String): Boolean = File(path).exists()

    fun checkIfFileExistAsync(path: String, callback: FileExistCallback) {
        // The callback runs before this method returns, on the caller's thread.
        callback.onFileExistResult(checkIfFileExists(path))
    }

    fun deleteFile(path: String) {
        File(path).delete()
    }

    fun clearReceiptsDirectory(directories: TempStorageDirectories) {
        // A missing directory makes listFiles return null, and then nothing happens. Only direct
        // entries are deleted, and File.delete leaves non-empty subdirectories in place.
        directories.storageDirectory.listFiles()?.forEach { it.delete() }
    }
}
