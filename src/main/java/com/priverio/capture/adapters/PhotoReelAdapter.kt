package com.priverio.capture.adapters

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.priverio.capture.fragments.ImageHolderFragment

/**
 * The adapter for a fragment pager that is responsible for supplying [ImageHolderFragment]'s
 */
class PhotoReelAdapter : FragmentStatePagerAdapter {

    /**
     * Get the preview width/height
     */
    private var mPreviewWidth: Int = 0
    private var mPreviewHeight: Int = 0
    /**
     * Used to determine how many fragments to provide.
     */
    private var mImageSize: Int = 0

    /**
     * The constructor that saves off the size of the images.
     *
     * @param fm The fragment manager used by the activity.
     * @param size The amount of images that is being displayed in the reel.
     * @param width The width of the camera preview.
     * @param height The height of the camera preview.
     */
    constructor(fm: FragmentManager?, size: Int, width: Int, height: Int) : this(fm){
        // These values are fixed here and this class has no setters, so showing a different number
        // of images or preview size takes a new adapter.
        mImageSize = size
        mPreviewWidth = width
        mPreviewHeight = height
    }

    /**
     * The constructor that saves off the fragment manager.
     *
     * @param fm The fragment manager used by the activity.
     */
    constructor(fm: FragmentManager?) : super(fm!!)

    /**
     * Get a new image preview fragment when asked.
     *
     * @param position Position of the current image/fragment
     * @return new fragment with the page position attached
     */
    override fun getItem(position: Int): Fragment {
        // Only the position and preview size go into the fragment's arguments, so it can be
        // rebuilt from them. The fragment requests its own bitmap once it starts.
        return ImageHolderFragment
                .newInstance(position, mPreviewWidth, mPreviewHeight)
    }

    /**
     * @return The number of images in the reel.
     */
    override fun getCount(): Int {
        // This is 0 when the single-argument constructor is used, so the pager then shows no
        // pages.
        return mImageSize
    }

    /**
     * Reload the photo at the specified position.
     *
     * @param container the container for the Fragment pager.
     * @param position The position of the photo to reload.
     */
    fun reloadPage(container: ViewGroup, position: Int) {
        // instantiateItem returns the fragment the adapter already holds for this position, or
        // builds one through getItem. The cast holds because getItem only returns
        // ImageHolderFragment.
        val fragment = instantiateItem(container, position) as ImageHolderFragment
        fragment.reload()
    }
}
