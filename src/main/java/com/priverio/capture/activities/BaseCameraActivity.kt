/*
 * Runs the capture screen. onCreate binds the cropper, gallery and capture configs through an
 * InjectionScope, sets up the shared ImageCapturedController from the intent extras and wires the
 * buttons. The camera opens in onResume and is torn down in onPause; each preview frame is stored
 * as the latest data, drawn, handed back to the camera and passed to the current overlay.
 * Captured, cropped, stitched and gallery images all go into the controller, whose reel count
 * drives the capture limit and the reel button. Done returns the controller's final images and
 * text results, cancel clears its data, and both clear its instance.
 */
package com.priverio.capture.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import app.core.InjectionScope
import com.priverio.camera.CameraProvider
import com.priverio.camera.CameraSize
import com.priverio.camera.enums.CameraType
import com.priverio.camera.enums.FlashMode
import com.priverio.camera.interfaces.CameraCallback
import com.priverio.camera.interfaces.CameraSourceV2
import com.priverio.capture.R
import com.priverio.capture.adapters.PhotoReelAdapter
import com.priverio.capture.callback.PhotoReelButtonListener
import com.priverio.capture.config.AddSectionConfig
import com.priverio.capture.config.AutoCaptureConfig
import com.priverio.capture.config.DefaultListOfEngines
import com.priverio.capture.config.`DefaultAddSectionConfig$$Factory`
import com.priverio.capture.config.`DefaultAutoCaptureConfig$$Factory`
import com.priverio.capture.controllers.ImageCapturedController
import com.priverio.capture.controllers.OverlayViewGroupController
import com.priverio.capture.listeners.OnBitmapResourceRequestListener
import com.priverio.capture.listeners.OnCaptureListener
import com.priverio.capture.listeners.OnTapToFocusListener
import com.priverio.capture.overlays.AutomaticCameraOverlay
import com.priverio.capture.overlays.DynamicOverlay
import com.priverio.capture.overlays.OverlayFactory
import com.priverio.capture.views.AnimatedView
import com.priverio.capture.views.CameraActionBar
import com.priverio.capture.views.CameraPreviewView
import com.priverio.capture.views.PreviewImageHolder
import com.priverio.cropper.BitmapCropper
import com.priverio.gallery.Gallery
import com.priverio.gallery.InAppGallery
import com.priverio.graphic.graphics.BoundingBoxGraphic
import com.priverio.imageeffects.provider.effects.BoundsDetectorsProvider
import com.priverio.imageeffects.provider.effects.CroppersProvider
import com.priverio.imageeffects.provider.libraries.ImageProcessingLibrariesProvider
import com.priverio.implementations.TempDefaultStorageImpl
import com.priverio.opencv.ProcessorFactory
import com.priverio.utils.CaptureEncryptionUtils
import java.io.File

/**
 * The camera screen: the preview with the automatic and manual overlays, the photo reel, cropping
 * (with the adjustment feature), sections of a long receipt and gallery import. It is started for
 * a result with the SensibillCapture extras and returns the captured images as
 * SensibillCapture.Result.RESULT_IMAGES, with the text found in them as RESULT_OCR_TEXTS.
 */
open class BaseCameraActivity : AppCompatActivity(), OnCaptureListener, OnTapToFocusListener,
    CameraCallback.Preview, Gallery.ImageGalleryListener {
    lateinit var mBitmapCropper: BitmapCropper
    lateinit var mGallery: Gallery
    lateinit var mCamera: CameraSourceV2
    /**
     * onCapture does nothing while this is false, and readyToCaptureAgain sets it back to true.
     */
    var mIsSafeToTakePicture = true
    var mAdjustmentFeature = false
    lateinit var mPreviewWindow: CameraPreviewView
    /**
     * The latest preview frame. It stays empty until the first frame arrives, and onCapture and
     * nextFlashMode treat that as the camera not running yet.
     */
    var mImageAsData: ByteArray = ByteArray(0)
    lateinit var mOverlayViewGroupController: OverlayViewGroupController
    private lateinit var mAddSectionConfig: AddSectionConfig
    private val mController = ImageCapturedController.getInstance()
    private var mFlashMode = FlashMode.FLASH_OFF
    /**
     * Zero until startCamera reads the camera's preview size; frames are drawn and the photo reel
     * is built with this size.
     */
    private var mPreviewSize = CameraSize(0, 0)
    /**
     * Index in the reel of the first photo of the current section run, or -1 when no sections are
     * being taken.
     */
    private var mSectionStart = -1

    private val mPhotoReelButtonListener = object : PhotoReelButtonListener {
        override fun onNewInfoReady(bitmap: Bitmap?, badgeText: String) {
            updateImagePreviewButton(bitmap, badgeText, bitmap != null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base_camera)
        // The bindings must be in place before inject fills the lateinit fields. mGallery and
        // mBitmapCropper get no other assignment here, so they are used only after this point.
        val scope = InjectionScope()
            .bind(BitmapCropper::class.java, CroppersProvider.getCropper(this))
            .bind(Gallery::class.java, InAppGallery())
            .bind(AutoCaptureConfig::class.java, `DefaultAutoCaptureConfig$$Factory`())
            .bind(AddSectionConfig::class.java, `DefaultAddSectionConfig$$Factory`())
        scope.inject(this)
        mAddSectionConfig = scope.getInstance(AddSectionConfig::class.java)
        mAdjustmentFeature = intent.getBooleanExtra(SensibillCapture.EXTRA_ADJUSTMENT_ENABLED, false)

        val encrypted = intent.getBooleanExtra(SensibillCapture.EXTRA_ENCRYPTION, false)
        val basePath = intent.getStringExtra(SensibillCapture.EXTRA_BASE_PATH)
        val storage = TempDefaultStorageImpl(this)
        // The controller comes from ImageCapturedController.getInstance(), and both finishing and
        // cancelling clear that instance through clearInstance.
        mController.mEngines = DefaultListOfEngines(applicationContext)
        // Without the max-images extra, the limit is DEFAULT_MAX_IMAGES, which is 10.
        mController.setImageCapturedLimit(intent.getIntExtra(SensibillCapture.EXTRA_MAX_IMAGES, DEFAULT_MAX_IMAGES))
        // With a base path extra, the storage keeps all of TempDefaultStorageImpl's behaviour by
        // delegation but returns that directory. Without the extra, the default storage is used
        // unchanged.
        mController.setFileStorageParams(
            CaptureEncryptionUtils.getFileSystem(this, encrypted),
            if (basePath == null) storage else object : com.priverio.interfaces.TempStorageDirectories by storage {
                override fun getStorageDirectory(): File = File(basePath)
            },
            encrypted
        )
        mController.setImagePreviewButtonRadius(resources.getDimensionPixelSize(R.dimen.capture_photo_reel_button))

        mPreviewWindow = findViewById(R.id.cameraPreview)
        // The callback tells the overlay it receives whether the reel still has room, then
        // restarts the camera so startCamera re-reads the current overlay's focus mode and buffer
        // choice.
        mOverlayViewGroupController = OverlayViewGroupController(
            findViewById(R.id.overlayContainer), findViewById(R.id.overlayModes),
            OverlayFactory.getCameraOverlays(this, this, this)
        ) { overlay ->
            overlay.notifyReturnToOverlay(!mController.exceedsPhotoReelLimit())
            restartCamera()
        }
        // The mode extra is compared with overlay titles ignoring case. auto in any case picks the
        // automatic overlay and any other value picks the manual one; if no title matches, no
        // overlay is selected here.
        val mode = intent.getStringExtra(SensibillCapture.EXTRA_DEFAULT_CAPTURE_MODE) ?: DEFAULT_MODE
        mOverlayViewGroupController.overlays
            .firstOrNull { it.getTitle(this).equals(getString(if (mode.equals(MODE_AUTO, true)) R.string.overlay_name_automatic else R.string.overlay_name_manual), true) }
            ?.let { mOverlayViewGroupController.select(it) }

        findViewById<ImageView>(R.id.ivCancel).setOnClickListener { cancel() }
        findViewById<ImageView>(R.id.ivCaptureInfo).setOnClickListener {
            startActivity(mOverlayViewGroupController.current.getInfoIntent(this))
        }
        findViewById<ImageView>(R.id.ivGallery).setOnClickListener {
            mGallery.startGallery(this, true, mController.getCurrentLimit())
        }
        findViewById<ImageView>(R.id.ivBackArrow).setOnClickListener { joinSections() }
        findViewById<ViewFlipper>(R.id.viewFlipperFlash).setOnClickListener { nextFlashMode(it as ViewFlipper) }
        findViewById<Button>(R.id.btnDone).setOnClickListener { finishWithImages() }
        findViewById<Button>(R.id.btnAddSection).setOnClickListener {
            // The same button starts a section run when none is active and joins the sections
            // otherwise.
            if (mSectionStart < 0) startSections() else joinSections()
        }
        findViewById<ImageButton>(R.id.ivPhotoReel).setOnClickListener { showPhotoReel() }
        findViewById<Button>(R.id.btnClosePhotoReel).setOnClickListener { closePhotoReel() }
        findViewById<Button>(R.id.btnDeletePhoto).setOnClickListener { deleteShownPhoto() }
        findViewById<Button>(R.id.btnCrop).setOnClickListener { cropCapturedImage() }
        findViewById<Button>(R.id.btnRetake).setOnClickListener { retake() }
        findViewById<CameraActionBar>(R.id.cameraActionBar).changeActionBarMode(CameraActionBar.CameraActionBarMode.CAPTURE)
        mGallery.addImageGalleryListener(this)
        mController.updatePhotoReelButtonInfo(mPhotoReelButtonListener)

        // Tips show only on first creation, not after a recreation such as rotation, and only when
        // the extra asks for them. Leaving the tips without OK cancels capture in
        // onActivityResult.
        if (savedInstanceState == null && intent.getBooleanExtra(SensibillCapture.EXTRA_USE_MODE_SUMMARY_ONBOARDING, false)) {
            startActivityForResult(Intent(this, CaptureOnboardingTipsActivity::class.java), CaptureOnboardingTipsActivity.REQUEST_CODE_TIPS)
        }
    }

    override fun onResume() {
        super.onResume()
        startCamera()
    }

    override fun onPause() {
        // onResume creates and opens a new camera every time, so each pause must release the one
        // opened before.
        stopCamera()
        super.onPause()
    }

    override fun onDestroy() {
        mGallery.removeImageGalleryListener()
        mOverlayViewGroupController.overlays.forEach { it.close() }
        super.onDestroy()
    }

    private fun startCamera() {
        // A new camera object replaces the old one on every start. If open fails, setup and
        // preview are skipped and no frames arrive.
        mCamera = CameraProvider.getCamera(this)
        if (!mCamera.open(CameraType.BACK)) {
            return
        }
        val overlay = mOverlayViewGroupController.current
        val builder = mCamera.getParamsBuilder()
            .setFocusMode(overlay.getFocusMode())
            .setPictureSizeAndPreviewSizebyRatio(CameraSize(TARGET_WIDTH, TARGET_HEIGHT), applicationContext)
            .setFlashMode(mFlashMode)
        mCamera.setUp(builder, mCamera.getCameraDisplayOrientation(this), mPreviewWindow.surfaceTexture)
        mPreviewSize = mCamera.getCameraPreviewSize()
        // Only automatic overlays are told the preview size.
        mOverlayViewGroupController.overlays.filterIsInstance<AutomaticCameraOverlay>()
            .forEach { it.setPreviewSize(mPreviewSize.width, mPreviewSize.height) }
        mCamera.updatePreviewCallback(this, overlay.isPreviewWithBuffer())
        mCamera.startPreview()
    }

    private fun stopCamera() {
        // The isInitialized check covers a pause that comes before any camera was created.
        if (::mCamera.isInitialized) {
            // The callback is cleared before stopping, so no frame reaches this activity while the
            // camera is being released.
            mCamera.updatePreviewCallback(null, false)
            mCamera.stopPreview()
            mCamera.release()
        }
    }

    private fun restartCamera() {
        stopCamera()
        startCamera()
    }

    /**
     * Each frame is stored, drawn at the preview size, handed back to the camera and then given to
     * the current overlay, in that order.
     */
    override fun onPreviewFrameUpdate(bytes: ByteArray) {
        mImageAsData = bytes
        mPreviewWindow.setFrame(bytes, mPreviewSize.width, mPreviewSize.height)
        mCamera.addCallbackBuffer(bytes)
        mOverlayViewGroupController.current.onPreviewFrameUpdated(bytes)
    }

    override fun onFailed() {
        app.core.ExceptionLogger.logWarning("Camera preview failed")
    }

    /** Takes a photo of the frame shown, after focusing where the overlay needs it. */
    override fun onCapture() {
        // A tap is ignored while a capture is in progress, before the first frame has arrived, or
        // when the reel is full.
        if (!mIsSafeToTakePicture || mImageAsData.isEmpty() || mController.exceedsPhotoReelLimit()) {
            return
        }
        if (mOverlayViewGroupController.current.needRefocus()) {
            // Overlays that need a refocus capture only after the autofocus callback, whatever its
            // result; the others capture at once.
            mCamera.autoFocus(CameraCallback.AutoFocus { OnCaptureFocusListener(this).onFocus() })
        } else {
            OnCaptureFocusListener(this).onFocus()
        }
    }

    override fun onTapToFocus(focusArea: Rect, refocus: Boolean, delay: Int, callback: CameraCallback.AutoFocus?) {
        // If the caller passed a callback, it receives the focus result after the no-op listener
        // has run.
        mCamera.autoFocus(CameraCallback.AutoFocus { success ->
            NoOpFocusListener().onFocus()
            callback?.onAutoFocus(success)
        })
    }

    fun displayShutterEffect(isAuto: Boolean) {
        val effect = findViewById<AnimatedView>(R.id.cameraShutterEffect)
        effect.visibility = View.VISIBLE
        // The effect is posted, so it starts on a later pass of the UI thread after the view has
        // been made visible.
        effect.post(ShutterEffectRunnable(this, isAuto))
    }

    /** The crop screen over the photo just taken, with the box the bounds detectors found, or the default box. */
    fun displayManualCapturePreview() {
        val bitmap = mPreviewWindow.bitmap
        findViewById<View>(R.id.cropPanel).visibility = View.VISIBLE
        val holder = findViewById<PreviewImageHolder>(R.id.cropImageHolder)
        // The bitmap and box are set on a later pass of the UI thread, after the crop panel has
        // been made visible.
        holder.post { holder.setBitmapForCropping(bitmap, detectedBox(bitmap)) }
    }

    private fun detectedBox(bitmap: Bitmap): BoundingBoxGraphic {
        var box = BoundingBoxGraphic()
        // Each valid bounding box a detector reports replaces the box held so far, so when several
        // are found the latest wins. When none is found, the default box is returned.
        BoundsDetectorsProvider.getBoundsDetectors(this).forEach { detector ->
            detector.setGraphicDetectedCallback { graphic -> if (graphic is BoundingBoxGraphic && graphic.isValid) box = graphic }
            detector.detect(bitmap, false)
        }
        return box
    }

    private fun cropCapturedImage() {
        val holder = findViewById<PreviewImageHolder>(R.id.cropImageHolder)
        val original = mPreviewWindow.bitmap
        val cropped = holder.cropBitmap(mBitmapCropper)
        // The crop replaces the last photo in the reel, the one just taken, and the uncropped
        // preview bitmap is passed along as its original.
        mController.updatePrimaryBitmap(mController.size - 1, cropped, original, mPhotoReelButtonListener)
        findViewById<View>(R.id.cropPanel).visibility = View.GONE
        afterCapture()
    }

    private fun retake() {
        // Retake deletes the last photo, the one the crop panel was showing, and then refreshes
        // the reel button.
        mController.deleteBitmap(mController.size - 1)
        mController.updatePhotoReelButtonInfo(mPhotoReelButtonListener)
        findViewById<View>(R.id.cropPanel).visibility = View.GONE
        readyToCaptureAgain()
    }

    fun updateImagePreviewButton(bitmap: Bitmap?, badgeText: String, visible: Boolean) {
        // The update is wrapped in runOnUiThread, so callers on any thread can refresh the button.
        runOnUiThread {
            val button = findViewById<ImageButton>(R.id.ivPhotoReel)
            button.setImageBitmap(bitmap)
            button.visibility = if (visible) View.VISIBLE else View.INVISIBLE
            findViewById<TextView>(R.id.tvPhotoReelBadge).text = badgeText
        }
    }

    /** After the shutter effect: ready for the next photo, unless sections are full and get joined. */
    fun readyToCaptureAgain() {
        // Example: with a section limit of 3 and sections started at reel size 2, reaching size 5
        // joins them automatically.
        if (mSectionStart >= 0 && mController.size - mSectionStart >= mAddSectionConfig.getAddSectionLimit()) {
            joinSections()
        }
        mIsSafeToTakePicture = true
        mOverlayViewGroupController.setSwipeEnabled(true)
        mOverlayViewGroupController.current.notifyReturnToOverlay(!mController.exceedsPhotoReelLimit())
    }

    private fun afterCapture() {
        readyToCaptureAgain()
    }

    private fun startSections() {
        // Example: with a limit of 10 and a section limit of 3, the limit rises to 12 while
        // sections are being taken.
        mSectionStart = mController.size
        // Sections take no photo's place: the stitched photo takes one, the limit drops back as they are joined.
        mController.setImageCapturedLimit(mController.getImageCapturedLimit() + mAddSectionConfig.getAddSectionLimit() - 1)
        findViewById<CameraActionBar>(R.id.cameraActionBar).changeActionBarMode(CameraActionBar.CameraActionBarMode.ADD_SECTION)
        findViewById<Button>(R.id.btnAddSection).setText(R.string.capture_join_sections)
    }

    /** Joins the sections taken since Add section into one image, which replaces them. */
    private fun joinSections() {
        // Example: sections started at reel size 2 and the reel now holds 5, so 3 sections are
        // loaded.
        val count = mController.size - mSectionStart
        val sections = ArrayList<Bitmap>()
        for (i in mSectionStart until mController.size) {
            // Each section is loaded through the controller. Only bitmaps delivered before the
            // loop ends are collected, and if fewer arrive than count, stitching is skipped.
            mController.newBitmapRequest(i, ImageCapturedController.BitmapImageType.PRIMARY, object : OnBitmapResourceRequestListener {
                override fun onBitmapLoaded(bitmap: Bitmap, path: String) {
                    sections.add(bitmap)
                }
            })
        }
        mSectionStart = -1
        // This undoes the raise from startSections, less the photos taken. With a limit of 12, a
        // section limit of 3 and 3 sections, it drops by 0 and stays 12. With 1 section, or with
        // none, it drops by 2 to 10.
        mController.setImageCapturedLimit(mController.getImageCapturedLimit() - (mAddSectionConfig.getAddSectionLimit() - Math.max(count, 1)))
        findViewById<CameraActionBar>(R.id.cameraActionBar).changeActionBarMode(CameraActionBar.CameraActionBarMode.CAPTURE)
        findViewById<Button>(R.id.btnAddSection).setText(R.string.capture_add_section)
        // Fewer than two sections, or sections that failed to load, leave the photos as they are,
        // with section mode already ended.
        if (count < 2 || sections.size != count) {
            return
        }
        // With OpenCV present, the stitching processor takes the first section and adds the rest
        // in order. Otherwise the cropper joins them in pairs from left to right.
        val stitched = if (ImageProcessingLibrariesProvider.isOpenCVImported(this)) {
            val processor = ProcessorFactory.getStitchingProcessor()
            processor.init(sections[0])
            sections.drop(1).forEach { processor.addNewSection(it) }
            processor.stitch()
        } else {
            sections.drop(1).fold(sections[0]) { joined, next -> mBitmapCropper.stitchTwoBitmaps(joined, next) }
        }
        // The count separate sections are deleted through the controller, and then the stitched
        // image is added.
        mController.deletePreStitchedBitmaps(count)
        mController.addPrimaryBitmap(stitched, mPhotoReelButtonListener, true)
    }

    private fun showPhotoReel() {
        findViewById<View>(R.id.photoReelPanel).visibility = View.VISIBLE
        // A new adapter is built each time, so the pager matches the current reel size, for
        // example after a delete.
        findViewById<ViewPager>(R.id.photoReelPager).adapter =
            PhotoReelAdapter(supportFragmentManager, mController.size, mPreviewSize.width, mPreviewSize.height)
    }

    private fun closePhotoReel() {
        findViewById<ViewPager>(R.id.photoReelPager).adapter = null
        findViewById<View>(R.id.photoReelPanel).visibility = View.GONE
        readyToCaptureAgain()
    }

    private fun deleteShownPhoto() {
        // Deletes the photo the pager is showing. An empty reel then closes the panel; otherwise
        // the panel is rebuilt.
        mController.deleteBitmap(findViewById<ViewPager>(R.id.photoReelPager).currentItem)
        mController.updatePhotoReelButtonInfo(mPhotoReelButtonListener)
        if (mController.isEmpty) closePhotoReel() else showPhotoReel()
    }

    private fun nextFlashMode(flipper: ViewFlipper) {
        flipper.showNext()
        // The flipper's child index selects the mode (0 off, 1 on, 2 auto), so the layout's
        // children must follow that order.
        mFlashMode = FLASH_MODES[flipper.displayedChild]
        // The live camera is updated only once frames have arrived; otherwise the new mode is
        // applied at the next startCamera.
        if (::mCamera.isInitialized && mImageAsData.isNotEmpty()) {
            mCamera.updateBasicParameters(mCamera.getParamsBuilder().setFlashMode(mFlashMode))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Leaving the tips screen without OK cancels capture. Any other OK result goes to the
        // gallery, and non-OK results of other requests are ignored.
        if (requestCode == CaptureOnboardingTipsActivity.REQUEST_CODE_TIPS && resultCode != Activity.RESULT_OK) {
            cancel()
        } else if (resultCode == Activity.RESULT_OK) {
            mGallery.onActivityForResult(requestCode, resultCode, data)
        }
    }

    /** Adds the gallery images, as many as the photo reel still takes, turned the right way up. */
    override fun onImageReceived(images: List<Uri>) {
        // Images beyond the current limit are dropped, and those the controller returns as null
        // are skipped.
        images.take(mController.getCurrentLimit()).forEach { uri ->
            mController.processGalleryImageWithDesiredSize(this, uri, TARGET_WIDTH, TARGET_HEIGHT)
                ?.let { mController.addPrimaryBitmap(it, mPhotoReelButtonListener) }
        }
    }

    override fun onBackPressed() {
        // Back first closes the crop panel by retaking, then closes the reel, and cancels capture
        // only when neither is showing.
        when {
            findViewById<View>(R.id.cropPanel).visibility == View.VISIBLE -> retake()
            findViewById<View>(R.id.photoReelPanel).visibility == View.VISIBLE -> closePhotoReel()
            else -> cancel()
        }
    }

    private fun finishWithImages() {
        // The text results are copied into a HashMap, so the extra gets its own Serializable copy.
        val ocrTexts = HashMap(mController.getOcrTextResults())
        val images = mController.getFinalImages()
        setResult(Activity.RESULT_OK, Intent()
            .putExtra(SensibillCapture.Result.RESULT_IMAGES, images)
            .putExtra(SensibillCapture.Result.RESULT_OCR_TEXTS, ocrTexts))
        // The results are read before clearInstance clears the shared controller.
        ImageCapturedController.clearInstance()
        finish()
    }

    private fun cancel() {
        // Cancelling also clears the controller's stored data, which finishing does not.
        mController.clearData(true)
        ImageCapturedController.clearInstance()
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    companion object {
        /**
         * The photo limit used when no max-images extra is given.
         */
        const val DEFAULT_MAX_IMAGES = 10
        private const val TARGET_WIDTH = 640
        private const val TARGET_HEIGHT = 480
        private const val DEFAULT_MODE = "auto"
        private const val MODE_AUTO = "auto"
        private val FLASH_MODES = arrayOf(FlashMode.FLASH_OFF, FlashMode.FLASH_ON, FlashMode.FLASH_AUTO)
    }
}
