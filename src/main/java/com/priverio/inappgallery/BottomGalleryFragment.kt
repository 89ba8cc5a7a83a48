/*
 * A bottom sheet that shows image paths from MediaStoreImageProvider in a grid and keeps the
 * picked paths in selected. Each tap goes through handleSelection, which updates selected and
 * redraws the grid. Done passes a copy of selected to the host activity, which must implement
 * GalleryResultListener, and then reports the pick finished; a cancel only reports it finished.
 * newInstance puts the options into the fragment arguments.
 */
package com.priverio.inappgallery

import android.content.DialogInterface
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.GridView
import android.widget.ImageView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.File

/**
 * The gallery bottom sheet: a grid of the device's images (newest first, from the media store).
 * A tap picks an image or drops it again, up to the allowed count (one when multiple is not
 * allowed); Done hands the picked paths to the host, which a cancel leaves with none.
 */
class BottomGalleryFragment : BottomSheetDialogFragment(), SelectionResultListener {
    private val imageProvider: ImageProvider = MediaStoreImageProvider()
    private val selected = ArrayList<String>()

    /**
     * Cast on every use; it throws a ClassCastException if the host activity does not implement
     * GalleryResultListener.
     */
    private val listener get() = requireActivity() as GalleryResultListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.gallery_fragment, container, false)
        val uris = imageProvider.retrieveImageURIs(requireContext())
        val grid = view.findViewById<GridView>(R.id.galleryGrid)
        grid.adapter = ImageAdapter(uris)
        grid.setOnItemClickListener { _, item, position, _ ->
            handleSelection(position, uris[position], item.findViewById(R.id.galleryTick), item.findViewById(R.id.galleryImage))
        }
        view.findViewById<View>(R.id.galleryDone).setOnClickListener {
            // A copy is passed, so later taps cannot change the list the host received.
            listener.onImagesSelected(ArrayList(selected))
            listener.selectionFinished()
        }
        return view
    }

    override fun handleSelection(position: Int, uri: String, tickMark: ImageView, imageView: ImageView) {
        val allowMultiple = requireArguments().getBoolean(ARG_ALLOW_MULTIPLE)
        when {
            // Tapping a picked path drops it: remove returns true, and no other branch runs.
            selected.remove(uri) -> Unit
            // Single pick: the new path replaces any earlier one, so selected never holds more
            // than one path.
            !allowMultiple -> { selected.clear(); selected.add(uri) }
            // With a max count of 3 and three paths picked, a fourth tap changes nothing, because
            // the when has no else branch.
            selected.size < requireArguments().getInt(ARG_MAX_IMAGE_COUNT) -> selected.add(uri)
        }
        tickMark.visibility = if (uri in selected) View.VISIBLE else View.GONE
        // Redraws every cell, so the other cells' ticks follow selected too, such as the tick a
        // single pick has just cleared.
        view?.findViewById<GridView>(R.id.galleryGrid)?.invalidateViews()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener.selectionFinished()
    }

    private inner class ImageAdapter(private val uris: List<String>) : BaseAdapter() {
        override fun getCount() = uris.size

        override fun getItem(position: Int) = uris[position]

        override fun getItemId(position: Int) = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val item = convertView ?: LayoutInflater.from(parent.context).inflate(R.layout.gallery_item, parent, false)
            // inSampleSize 4 decodes a quarter of the width and height, one sixteenth of the
            // pixels, for each thumbnail.
            val options = BitmapFactory.Options().apply { inSampleSize = THUMBNAIL_SAMPLE }
            item.findViewById<ImageView>(R.id.galleryImage).setImageBitmap(File(uris[position]).inputStream().use { BitmapFactory.decodeStream(it, null, options) })
            // Set on every bind because reused convertView cells still carry the tick of another
            // position.
            item.findViewById<View>(R.id.galleryTick).visibility = if (uris[position] in selected) View.VISIBLE else View.GONE
            return item
        }
    }

    companion object {
        private const val ARG_ALLOW_MULTIPLE = "ARG_ALLOW_MULTIPLE"
        private const val ARG_MAX_IMAGE_COUNT = "ARG_MAX_IMAGE_COUNT"
        private const val THUMBNAIL_SAMPLE = 4

        fun newInstance(allowMultiple: Boolean, maxImageCount: Int) = BottomGalleryFragment().apply {
            arguments = Bundle().apply {
                putBoolean(ARG_ALLOW_MULTIPLE, allowMultiple)
                putInt(ARG_MAX_IMAGE_COUNT, maxImageCount)
            }
        }
    }
}
