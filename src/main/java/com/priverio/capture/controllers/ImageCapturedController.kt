package com.priverio.capture.controllers

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import app.core.ExceptionLogger
import com.priverio.capture.callback.DiscUtilsCallback
import com.priverio.capture.callback.PhotoReelButtonListener
import com.priverio.capture.config.ListOfEngines
import com.priverio.capture.listeners.OnBitmapResourceRequestListener
import com.priverio.capture.listeners.OnByteArrayResourceRequestListener
import com.priverio.capture.utils.DiscUtils
import com.priverio.capture.utils.GenericBitmapUtil
import com.priverio.implementations.CapturedImageImpl
import com.priverio.interfaces.CapturedImage
import com.priverio.interfaces.TempStorageDirectories
import java.io.IOException
import javax.inject.Inject
import kotlin.concurrent.thread
import okhttp3.internal.io.FileSystem

/**
 * A single shared instance comes from getInstance. Index i in mFilePaths, mBitmapThumbnails and
 * the request queues refers to the same image.
 */
class ImageCapturedController private constructor(): DiscUtilsCallback {
    private var mImageCapturedLimit = 0 // Maximum number of images, reduced when sections are stitched
    @Inject
    lateinit var mEngines: ListOfEngines
    private var mIsFileSystemEncrypted = false
    private var mButtonRadius = 0
    private var mStorageDirectory: TempStorageDirectories? = null
    private var mFileSystem: FileSystem? = null
    private val mFilePaths = ArrayList<Triple<String, String, String>>() // Primary, secondary and byte array file paths of each image
    private val mBitmapThumbnails = ArrayList<Bitmap>()
    private var mImagePrimaryBitmapRequestQueue = HashMap<Int, OnBitmapResourceRequestListener>()
    private var mImageSecondaryBitmapRequestQueue = HashMap<Int, OnBitmapResourceRequestListener>()
    private var mImageByteArrayRequestQueue = HashMap<Int, OnByteArrayResourceRequestListener>()
    /**
     * Keys are primary file paths. Values are filled from the OCR background threads.
     */
    private var mImageOcrTextMap = HashMap<String, Map<String, FloatArray>>()

    /**
     * Number of captured images
     */
    val size: Int
        get() = mFilePaths.size

    /**
     * Whether no image has been captured
     */
    val isEmpty: Boolean
        get() = mFilePaths.isEmpty()

    fun setImageCapturedLimit(imageLimit: Int) {
        mImageCapturedLimit = imageLimit
    }

    fun getImageCapturedLimit(): Int {
        return mImageCapturedLimit
    }

    /**
     * Used to determined whether the current image captured will exceed if one more image is added
     *
     * @return true if it does exceed the image capture limit
     */
    fun willExceedPhotoReelLimit(): Boolean {
        // True only when exactly one slot is left. Example: with a limit of 5, four images give
        // true.
        return mFilePaths.size == mImageCapturedLimit - 1
    }

    /**
     * Used to determined whether the current image captured has exceeded the limit
     *
     * @return true if it has exceeded the image capture limit
     */
    fun exceedsPhotoReelLimit(): Boolean {
        // True only when the count equals the limit exactly. A count above the limit gives false.
        return mFilePaths.size == mImageCapturedLimit
    }

    /**
     * Used to determine whether the number of images already in photo reel + a given number exceeds the limit
     *
     * @param multipleImageSize the number of new photos to add
     * @return true if it has exceeded the image capture limit already
     */
    fun hasExceededPhotoReelLimit(multipleImageSize: Int = 0): Boolean {
        // Zero means "can one more image fit": size > limit - 1 is the same as size >= limit.
        // Example: with a limit of 5, 3 images plus 3 new ones gives 6 > 5, which is true.
        return if (multipleImageSize != 0) {
            mFilePaths.size + multipleImageSize > mImageCapturedLimit
        } else {
            mFilePaths.size > mImageCapturedLimit - 1
        }
    }

    fun getCurrentLimit(): Int {
        // Example: with a limit of 10 and 3 images, 7 slots remain.
        return mImageCapturedLimit - mFilePaths.size
    }

    /**
     * Returns the controller's own map, not a copy.
     */
    fun getOcrTextResults(): HashMap<String, Map<String, FloatArray>> {
        return mImageOcrTextMap
    }

    fun setImagePreviewButtonRadius(radius: Int) {
        mButtonRadius = radius
    }

    fun setFileStorageParams(
        fileSystem: FileSystem,
        storageDirectories: TempStorageDirectories,
        needEncryption: Boolean
    ) {
        mIsFileSystemEncrypted = needEncryption
        mStorageDirectory = storageDirectories
        mFileSystem = fileSystem
    }

    /**
     * Adds a primary bitmap to the image captured, after adding will also update the button if reference is passed
     * after adding the bitmap to its position in the image arraylist
     *
     * @param bitmap           the bitmap to add to the array and save to file system
     * @param listener         the reference to update new info and click listener to
     * @param isStitchedBitmap representing if the image was stitched and not captured
     */
    fun addPrimaryBitmap(
        bitmap: Bitmap,
        listener: PhotoReelButtonListener? = null,
        isStitchedBitmap: Boolean = false
    ) {
        // Create a new triple
        mFilePaths.add(DiscUtils.createOutputFilePaths(mStorageDirectory))

        // Saving the primary bitmap and running ocr
        saveBitmap(mFilePaths.size - 1, bitmap, true)

        // Creating the thumbnail for the photo reel button
        createThumbnailBitmap(mFilePaths.size - 1, bitmap)

        // Updating relevant UI elements (photo reel + photo reel button)
        updateButton(listener)

        // If it is a stitched image, its secondary file is deleted right away
        if (isStitchedBitmap) {
            val stitchedBitmapFilePath = mFilePaths[mFilePaths.size - 1].second
            DiscUtils.deleteFile(stitchedBitmapFilePath)
        }
    }

    /**
     * When a primary bitmap is updated, this method overwrites the primary bitmap, saves the original bitmap as
     * secondary if none exists yet and reruns ocr
     *
     * @param index          the specific index to update
     * @param bitmap         the new primary bitmap
     * @param originalBitmap the original bitmap, saved as secondary
     * @param listener       the button reference to update the thumbnail and click listener
     */
    fun updatePrimaryBitmap(
        index: Int,
        bitmap: Bitmap,
        originalBitmap: Bitmap,
        listener: PhotoReelButtonListener? = null
    ) {
        // Saving the primary bitmap and running ocr
        replacePrimaryBitmap(index, bitmap, originalBitmap)

        // Creating the thumbnail for the photo reel button, replacing the previous one
        if (mBitmapThumbnails.size > index) {
            mBitmapThumbnails.removeAt(index)
        }
        createThumbnailBitmap(index, bitmap)

        // Updating relevant UI elements
        updateButton(listener)
    }

    /**
     * Adds a secondary bitmap to the image captured
     *
     * @param bitmap     the bitmap to add to the array and save to file system
     * @param isNewImage whether new file paths are created for this bitmap
     */
    fun addSecondaryBitmap(bitmap: Bitmap, isNewImage: Boolean) {
        // When false, the bitmap goes to the secondary path of the most recently added image.
        if (isNewImage) {
            mFilePaths.add(DiscUtils.createOutputFilePaths(mStorageDirectory))
        }

        // Saving the secondary bitmap only
        saveBitmap(mFilePaths.size - 1, bitmap, false)
    }

    /**
     * Adds a byte array representing the image captured to the array and file
     *
     * @param byteArray the image represented in byte array to save to file system
     */
    fun addByteArray(byteArray: ByteArray) {
        // Without a file system the bytes are dropped without any report.
        val fileSystem = mFileSystem ?: return
        // At least one image must have been added first, since index size - 1 is -1 on an empty
        // list and the lookup throws.
        val byteFileAddress = mFilePaths[mFilePaths.size - 1].third
        DiscUtils.saveByteArrayToFile(fileSystem, byteFileAddress, byteArray)
    }

    enum class BitmapImageType {
        SECONDARY, PRIMARY
    }

    fun newBitmapRequest(
        index: Int,
        bitmapType: BitmapImageType,
        onBitmapLoadedAction: OnBitmapResourceRequestListener
    ) {
        val requestQueue = when (bitmapType) {
            BitmapImageType.SECONDARY -> mImageSecondaryBitmapRequestQueue
            BitmapImageType.PRIMARY -> mImagePrimaryBitmapRequestQueue
        }
        // An empty queue means no load is running, so only then is a load started. Otherwise the
        // running chain picks this entry up after its current load finishes.
        val currentlyRequestingImage = requestQueue.isEmpty()
        // A duplicate index is logged but still overwritten, so the earlier listener for it is
        // never called.
        if (requestQueue.containsKey(index)) {
            ExceptionLogger.log("Duplicate Bitmap Request $index already exists")
        }
        requestQueue[index] = onBitmapLoadedAction
        if (currentlyRequestingImage) {
            getBitmap(index, bitmapType, requestQueue)
        }
    }

    /**
     * A request for a byte representation of the image at the given index in the image arraylist
     *
     * @param index                   the index of the requested image
     * @param onByteArrayLoadedAction the action to run on the loaded byte array
     */
    fun newByteArrayRequest(index: Int, onByteArrayLoadedAction: OnByteArrayResourceRequestListener) {
        val currentlyRequestingImage = mImageByteArrayRequestQueue.isEmpty()
        // Unlike bitmap requests, a duplicate here keeps the earlier listener and drops the new
        // one.
        if (mImageByteArrayRequestQueue.containsKey(index)) {
            ExceptionLogger.log("Duplicate ByteArray Request $index already exists")
            return
        }

        mImageByteArrayRequestQueue[index] = onByteArrayLoadedAction
        if (currentlyRequestingImage) {
            getByteArray(index)
        }
    }

    /**
     * Return a representation of the CapturedImage array on the file system to the user as an array.
     *
     * @return the array of [CapturedImage]s representing all of the images stored on the file system
     */
    fun getFinalImages(): Array<CapturedImage> {
        val capturedImages = ArrayList<CapturedImage>()
        for (path in mFilePaths) {
            // Images whose primary file is missing are left out, so the result can be shorter than
            // size.
            if (DiscUtils.checkIfFileExists(path.first)) {
                capturedImages.add(CapturedImageImpl(path.first, mIsFileSystemEncrypted))
            }
        }
        // Only secondary and byte array files are deleted here. The primary files stay because the
        // returned images point at them.
        clearData(false)
        return capturedImages.toTypedArray()
    }

    interface BitmapAddressCallback {
        fun onBitmapAddressLoad(address: String)
    }

    /**
     * Loads the bitmap of the given index, hands it to the listener queued for it and continues with the next
     * request in the queue
     *
     * @param index        the specific index in the image array to request from
     * @param bitmapType   the type of bitmap to be returned
     * @param requestQueue the queue of listeners waiting for a bitmap
     */
    private fun getBitmap(
        index: Int,
        bitmapType: BitmapImageType,
        requestQueue: HashMap<Int, OnBitmapResourceRequestListener>
    ) {
        getBitmapAddress(index, bitmapType, object : BitmapAddressCallback {
            override fun onBitmapAddressLoad(address: String) {
                val fileSystem = mFileSystem ?: return
                DiscUtils.loadBitmapFromFile(
                    fileSystem,
                    address,
                    object : BitmapRequestCallback {
                        override fun onBitmapLoadSuccess(bitmap: Bitmap) {
                            // Pass the bitmap to the listener queued for this index
                            requestQueue.getValue(index).onBitmapLoaded(bitmap, address)

                            // Remove the image request from the current photoreel button request queue
                            requestQueue.remove(index)

                            // If there are more image requests in the current photoreel button request queue get it and pass it up
                            if (requestQueue.isEmpty()) {
                                return
                            }
                            // The next index comes from the HashMap's first entry, so queued
                            // requests are served in map iteration order, not in the order they
                            // arrived.
                            getBitmap(requestQueue.entries.first().key, bitmapType, requestQueue)
                        }

                        // The failed request is removed and, as on the success path, the next
                        // request is started.
                        override fun onBitmapLoadFail(errorMessage: String) {
                            ExceptionLogger.logWarning(errorMessage)

                            // Remove the image request from the current photoreel button request queue
                            requestQueue.remove(index)

                            if (requestQueue.isEmpty()) {
                                return
                            }
                            getBitmap(requestQueue.entries.first().key, bitmapType, requestQueue)
                        }
                    })
            }
        })
    }

    /**
     * Gets the file address of the bitmap based on the type of image to be returned
     *
     * @param index      the specific index in the image array to request from
     * @param bitmapType the type of bitmap to be returned
     * @param callback   the callback receiving the bitmap file address
     */
    private fun getBitmapAddress(
        index: Int,
        bitmapType: BitmapImageType,
        callback: BitmapAddressCallback
    ) {
        when (bitmapType) {
            // Falls back to the primary file if no secondary file exists
            BitmapImageType.SECONDARY -> DiscUtils.checkIfFileExistAsync(mFilePaths[index].second, object: DiscUtils.FileExistCallback {
                override fun onFileExistResult(result: Boolean) {
                    if (result) {
                        callback.onBitmapAddressLoad(mFilePaths[index].second)
                    } else {
                        callback.onBitmapAddressLoad(mFilePaths[index].first)
                    }
                }
            })
            // The primary path is handed on without an existence check. A missing file surfaces as
            // a load failure.
            BitmapImageType.PRIMARY -> callback.onBitmapAddressLoad(mFilePaths[index].first)
        }
    }

    interface BitmapRequestCallback {
        fun onBitmapLoadSuccess(bitmap: Bitmap)
        fun onBitmapLoadFail(
            errorMessage: String
        )
    }

    /**
     * Requesting the byte array representation of the image at the provided index in the image array
     *
     * @param index the index of the requested image
     */
    private fun getByteArray(index: Int) {
        DiscUtils.checkIfFileExistAsync(mFilePaths[index].third, object: DiscUtils.FileExistCallback {
            override fun onFileExistResult(result: Boolean) {
                if (result) {
                    val byteFileAddress = mFilePaths[index].third
                    // Throws if setFileStorageParams was never called.
                    DiscUtils.loadByteArrayFromFile(
                        mFileSystem!!, byteFileAddress, object : ByteArrayRequestCallback {
                            override fun onByteArrayLoadSuccess(bytes: ByteArray) {
                                mImageByteArrayRequestQueue.getValue(index).onByteArrayLoaded(bytes)
                                mImageByteArrayRequestQueue.remove(index)
                                if (mImageByteArrayRequestQueue.isEmpty()) {
                                    return
                                }
                                getByteArray(mImageByteArrayRequestQueue.entries.first().key)
                            }

                            // On a load failure the listener is answered with null and the
                            // chain moves on to the next queued index.
                            override fun onByteArrayLoadFail(errorMessage: String) {
                                ExceptionLogger.logWarning(errorMessage)
                                mImageByteArrayRequestQueue.getValue(index).onByteArrayLoaded(null)
                                mImageByteArrayRequestQueue.remove(index)
                                if (mImageByteArrayRequestQueue.isEmpty()) {
                                    return
                                }
                                getByteArray(mImageByteArrayRequestQueue.entries.first().key)
                            }
                        })
                } else {
                    ExceptionLogger.logWarning("Byte Array for image at $index does not exist")
                    // A missing byte array file still answers the listener, with null, and the
                    // chain moves on to the next queued index.
                    mImageByteArrayRequestQueue.getValue(index).onByteArrayLoaded(null)
                    mImageByteArrayRequestQueue.remove(index)
                    if (mImageByteArrayRequestQueue.isEmpty()) {
                        return
                    }
                    getByteArray(mImageByteArrayRequestQueue.entries.first().key)
                }
            }
        })
    }

    interface ByteArrayRequestCallback {
        fun onByteArrayLoadSuccess(bytes: ByteArray)
        fun onByteArrayLoadFail(errorMessage: String)
    }

    interface ImageAdjustableCallback {
        fun isAdjustable(adjustable: Boolean)
    }

    fun isImageAdjustableAsync(index: Int, callback: ImageAdjustableCallback) {
        DiscUtils.checkIfFileExistAsync(
            mFilePaths[index].second,
            object : DiscUtils.FileExistCallback {
                override fun onFileExistResult(result: Boolean) {
                    // An image counts as adjustable only while its secondary (original) file
                    // exists.
                    callback.isAdjustable(result)
                }
            })
    }

    /**
     * Deleting the photo captured at any index
     * Before removing from the file path array, delete associating primary, secondary (as necessary) and byte array
     *
     * @param index the index of the photo to delete
     */
    fun deleteBitmap(index: Int) {
        // Delete all the possible filepaths associated with this image
        val primaryFilePath = mFilePaths[index].first
        val secondaryFilePath = mFilePaths[index].second
        val byteArrayFilePath = mFilePaths[index].third
        DiscUtils.deleteFile(primaryFilePath)
        DiscUtils.deleteFile(secondaryFilePath)
        DiscUtils.deleteFile(byteArrayFilePath)

        // Removing the triple saved at this position
        mFilePaths.removeAt(index)

        // Removing the reference thumbnail bitmap from the thumbnail array if it exists
        if (mBitmapThumbnails.size > index) {
            mBitmapThumbnails.removeAt(index)
        }
    }

    /**
     * Deletes the last numberOfSections images and lowers the image capture limit by numberOfSections - 1
     *
     * @param numberOfSections the number of images to delete from the end
     */
    fun deletePreStitchedBitmaps(numberOfSections: Int) {
        // Example: with 5 images and numberOfSections 3, size is 4 and start is 2, so indices 4, 3
        // and 2 are deleted. Going downward keeps the indices still to be deleted from shifting as
        // earlier removals happen.
        val size = mFilePaths.size - 1
        val start = size - (numberOfSections - 1)
        for (i in size downTo start) {
            deleteBitmap(i)
        }
        // The stitched result takes one slot back, so a limit of 10 with 3 sections becomes 8.
        mImageCapturedLimit = mImageCapturedLimit - (numberOfSections - 1)
    }

    fun clearDataDirectory() {
        DiscUtils.clearReceiptsDirectory(mStorageDirectory ?: return)
    }

    /**
     * Deletes the secondary and byte array files of all images captured from the file system
     *
     * @param clearAll whether the primary image files are deleted as well
     */
    fun clearData(clearAll: Boolean) {
        // The path entries themselves are kept, so size does not change.
        for (i in 0 until mFilePaths.size) {
            if (clearAll) {
                DiscUtils.deleteFile(mFilePaths[i].first)
            }
            DiscUtils.deleteFile(mFilePaths[i].second)
            DiscUtils.deleteFile(mFilePaths[i].third)
        }
    }

    /**
     * A public reference to update the button on user action - for example, after the user has toggled off auto save of the secondary image
     *
     * @param listener the button reference to update
     */
    fun updatePhotoReelButtonInfo(listener: PhotoReelButtonListener) {
        updateButton(listener)
    }

    /**
     * Used to update the current photo reel button with the latest bitmap thumbnail and note count
     *
     * @param listener the reference to the button to be updated
     */
    private fun updateButton(listener: PhotoReelButtonListener?) {
        if (listener == null) {
            return
        }
        // An empty reel sends a null thumbnail and empty text.
        if (mFilePaths.size == 0) {
            listener.onNewInfoReady(null, "")
            return
        }
        val size = mFilePaths.size
        // Example: 3 images with a limit of 10 gives "3/10".
        val noteCountText = String.format("%s/%s", size, mImageCapturedLimit)
        // The button always shows the most recently added image.
        val bitmapThumbnail = mBitmapThumbnails[mFilePaths.size - 1]
        listener.onNewInfoReady(
            bitmapThumbnail,
            noteCountText
        )
    }

    /**
     * Creates a circular thumbnail of the given bitmap and inserts it at the given index
     */
    private fun createThumbnailBitmap(index: Int, bitmap: Bitmap) {
        // The radius is used as both width and height, so the bitmap is square before it is made
        // circular.
        val imagePreviewButtonRadius = mButtonRadius
        val bitmapThumbnail = GenericBitmapUtil.createCircularBitmap(
            Bitmap.createScaledBitmap(
                bitmap,
                imagePreviewButtonRadius, imagePreviewButtonRadius, true
            )
        )
        mBitmapThumbnails.add(index, bitmapThumbnail)
    }

    /**
     * Saves a given input bitmap to its primary or secondary filepath. Runs ocr on primary bitmaps.
     *
     * @param index     the given index in the image arraylist (and filepaths)
     * @param bitmap    the bitmap to save
     * @param isPrimary whether the bitmap is the primary bitmap
     */
    private fun saveBitmap(index: Int, bitmap: Bitmap, isPrimary: Boolean) {
        // Saving the bitmap if the file system is ready to receive it
        val fileSystem = mFileSystem
        // With no file system nothing is written, but OCR still runs for primary images.
        if (fileSystem != null) {
            val targetFile: String = if (isPrimary) {
                mFilePaths[index].first // Saving the primary bitmap
            } else {
                mFilePaths[index].second // Saving the secondary bitmap
            }

            // Saving the bitmap to this file system and filepath
            DiscUtils.saveBitmapToFile(this, fileSystem, targetFile, bitmap)
        }

        // Running the OCR engine only if this is a primary image
        if (isPrimary) {
            runOcrTextDetection(index, bitmap)
        }
    }

    /**
     * Replaces the primary bitmap for a given index, where if no previous secondary existed, it is created
     *
     * @param index          the specific index in the image arraylist to replace
     * @param bitmap         the new primary bitmap
     * @param originalBitmap the bitmap saved as secondary
     */
    private fun replacePrimaryBitmap(
        index: Int,
        bitmap: Bitmap,
        originalBitmap: Bitmap
    ) {
        // The secondary is written before the primary is overwritten, so the first edit keeps the
        // captured image as secondary. Later edits leave that first original in place because the
        // secondary already exists.
        if (!DiscUtils.checkIfFileExists(
                mFilePaths[index].second
            )
        ) {
            // Secondary bitmap has not been saved yet or was deleted
            saveBitmap(index, originalBitmap, false)
        }
        saveBitmap(index, bitmap, true)
    }

    /**
     * Runs the ocr engine to extract relevant text from the image
     *
     * @param index  the index of the filepath array where the primary file path is stored
     * @param bitmap the current bitmap to run ocr on
     */
    private fun runOcrTextDetection(index: Int, bitmap: Bitmap) {
        val primaryFilePath = mFilePaths[index].first
        // Runs on a separate thread
        thread {
            if (mEngines.ocrTextEngine != null) {
                val textResponse = mEngines.ocrTextEngine.detectText(bitmap, true)
                // Detection can take long enough for images to be deleted meanwhile, so the result
                // is stored on the main thread and only while its image still exists.
                Handler(Looper.getMainLooper()).post {
                    if (mFilePaths.none { it.first == primaryFilePath }) {
                        return@post
                    }
                    // Results are keyed by the primary file path rather than the index, so a key stays
                    // with its image when later deletions shift indices.
                    mImageOcrTextMap[primaryFilePath] = textResponse.textMap
                }
            }
        }
    }

    override fun onImageSavedSuccess(path: String) {
        ExceptionLogger.log("Image saving to $path success")
    }

    override fun onImageSavedFailure(path: String) {
        ExceptionLogger.log("Image saving to $path fail")
    }

    /**
     * Takes a gallery image and reformats the original image to the correct orientation of last captured or selected, and to the correct dimensions
     *
     * @param context the context of the current activity
     * @param uri the uri of the gallery image
     * @return the reformatted gallery image
     */
    fun processGalleryImage(context: Context, uri: Uri): Bitmap? {
        // The orientation is read before decoding so the decoded bitmap can be rotated upright.
        val galleryOrientationDegrees = GenericBitmapUtil.getGalleryImageOrientation(context, uri)
        try {
            val bitmap = MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
            return GenericBitmapUtil.createRotatedImage(
                bitmap,
                galleryOrientationDegrees
            )
        } catch (e: IOException) {
            ExceptionLogger.logWarning("Could not read the gallery image. Trace: %s", e)
        }
        return null
    }

    /**
     * Takes a gallery image and reformats the width and height of the original image to the correct orientation of last captured or selceted, and to the correct dimensions
     * @param context 					the context of the current activity
     * @param uri 						the uri of the gallery image
     * @param desiredWidth 				the desired width to set the image at
     * @param desiredHeight 			the desired height to set the image at
     * @return 							the reformatted gallery image
     */
    fun processGalleryImageWithDesiredSize(
        context: Context,
        uri: Uri,
        desiredWidth: Int,
        desiredHeight: Int
    ): Bitmap? {
        val galleryOrientationDegrees = GenericBitmapUtil.getGalleryImageOrientation(context, uri)
        return try {
            // At 90 or 270 degrees the width and height swap on rotation. Example: for a desired
            // 1000x2000, decoding at 2000x1000 gives 1000x2000 after rotating.
            var bitmap: Bitmap?
            if (galleryOrientationDegrees == 90 || galleryOrientationDegrees == 270) {
                // Swapping width and height since the following bitmap will be rotated
                bitmap = GenericBitmapUtil.decodeSampledBitmapFromUri(
                    context,
                    uri,
                    desiredHeight,
                    desiredWidth
                ) ?: return null
            } else {
                bitmap = GenericBitmapUtil.decodeSampledBitmapFromUri(
                    context,
                    uri,
                    desiredWidth,
                    desiredHeight
                ) ?: return null
            }

            // Rotating the bitmap to be same as the "Last selected" bitmap
            bitmap =
                GenericBitmapUtil.createRotatedImage(
                    bitmap,
                    galleryOrientationDegrees
                )
            bitmap
        } catch (e: OutOfMemoryError) {
            // A decode too large for memory gives null rather than crashing the caller.
            ExceptionLogger.logWarning("Could not load the image. Too big? Trace: %s", e)
            null
        }
    }

    companion object {
        private var mInstance: ImageCapturedController? = null

        /**
         * Synchronized so two threads asking at once cannot build two controllers.
         */
        @Synchronized
        fun getInstance(): ImageCapturedController {
            // After clearInstance the next call builds a fresh controller with empty lists and a
            // limit of 0. With that limit, hasExceededPhotoReelLimit() is true even with no
            // images, so the limit has to be set again.
            if (mInstance == null) {
                mInstance = ImageCapturedController()
            }
            return mInstance as ImageCapturedController
        }

        @Synchronized
        fun clearInstance() {
            mInstance = null
        }
    }
}
