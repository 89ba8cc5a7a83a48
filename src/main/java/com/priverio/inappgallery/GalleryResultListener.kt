package com.priverio.inappgallery

/** The host of the gallery bottom sheet: told the images picked, then that the pick is over. */
interface GalleryResultListener {
    fun onImagesSelected(imagePaths: List<String>)

    fun selectionFinished()
}
