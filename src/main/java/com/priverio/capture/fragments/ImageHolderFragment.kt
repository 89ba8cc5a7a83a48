package com.priverio.capture.fragments

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.priverio.capture.R
import com.priverio.capture.controllers.ImageCapturedController
import com.priverio.capture.listeners.OnBitmapResourceRequestListener
import com.priverio.capture.views.PreviewImageHolder

/**
 * Fragment for a ViewPager Holding a single image reuses PreviewImageHolder.
 */
class ImageHolderFragment : Fragment(), OnBitmapResourceRequestListener {

    /**
     * The index in which the fragments are created
     */
    private var mImageIndex: Int = 0

    /**
     * The preview size that the camera is using
     */
    private var mCameraPreviewWidth: Int = 0
    private var mCameraPreviewHeight: Int = 0

    /**
     * Inflate the layout for this fragment
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_photo_reel_image_holder, container, false)
    }

    /**
     * Grab the image index and the camera preview size
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The arguments are set only by newInstance, in the order index, width, height. A fragment
        // built without newInstance fails here.
        val imageInfo = arguments!!.getIntArray(IMAGE_INFO)
        mImageIndex = imageInfo[0]
        mCameraPreviewWidth = imageInfo[1]
        mCameraPreviewHeight = imageInfo[2]

    }

    /**
     * Ask for the image
     */
    override fun onStart() {
        super.onStart()
        // The bitmap is requested only when this fragment, and its parent if it has one, is
        // visible. reload() skips this check.
        val isVisible: Boolean = if (parentFragment != null) {
            isVisible && parentFragment!!.isVisible
        } else {
            isVisible
        }
        if (isVisible) {
            val pbLoadingImg: ProgressBar? = requireView().findViewById(R.id.pbLoadingImg)
            pbLoadingImg?.visibility = View.VISIBLE

            // The bitmap is requested by the pager position, and this fragment gets the result
            // through onBitmapLoaded.
            ImageCapturedController.getInstance().newBitmapRequest(mImageIndex, ImageCapturedController.BitmapImageType.PRIMARY, this)
        }
    }

    /**
     * Once the large bitmap is loaded and re-oriented, pass it to the PreviewImageHolder
     *
     * @param bitmap The reoriented bitmap
     */
    override fun onBitmapLoaded(bitmap: Bitmap, path: String) {
        // The result can arrive after the layout changed, so without the image holder the bitmap
        // is dropped and the spinner stays.
        if (view?.findViewById<PreviewImageHolder>(R.id.previewImageHolder) == null) {
            return
        }

        val pbLoadingImg: ProgressBar? = requireView().findViewById(R.id.pbLoadingImg)
        pbLoadingImg?.visibility = View.GONE

        requireView().findViewById<PreviewImageHolder>(R.id.previewImageHolder)
                .setPreviewPathAndBitmap(path, bitmap)
    }

    /**
     * This always shows the spinner and requests the bitmap again, whatever the visibility. The
     * view must already exist, because requireView throws otherwise.
     */
    fun reload() {
        val pbLoadingImg: ProgressBar? = requireView().findViewById(R.id.pbLoadingImg)
        pbLoadingImg?.visibility = View.VISIBLE

        ImageCapturedController.getInstance().newBitmapRequest(mImageIndex, ImageCapturedController.BitmapImageType.PRIMARY, this)
    }

    /**
     * Pack up a list of useful information for this fragment
     */
    companion object {
        private const val IMAGE_INFO = "IMAGE_INFO"

        /**
         * Creates a new instance of the Image Holder fragment.
         *
         * @param index The index for this fragment
         * @param previewWidth The width of the preview view
         * @param previewHeight The height of the preview view
         * @return The new instance
         */
        fun newInstance(index: Int, previewWidth: Int, previewHeight: Int): ImageHolderFragment {
            val imageHolderFragment = ImageHolderFragment()

            val args = Bundle()
            // The order here must match the indices read back in onActivityCreated.
            args.putIntArray(IMAGE_INFO, intArrayOf(index, previewWidth, previewHeight))
            imageHolderFragment.arguments = args
            return imageHolderFragment
        }
    }
}
