/*
 * Shows a receipt's original image from the activity-scoped receipt detail view model, and asks
 * that view model for the receipt whose id arrived in the arguments. Because the view model
 * belongs to the activity, a display already loaded there is delivered as soon as observing
 * starts. Each non-null display starts an image loader task for the original image URL.
 */
package com.priverio.ui.receipt.controllers.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.priverio.rest.model.ReceiptDisplay
import com.priverio.ui.R
import com.priverio.ui.receipt.viewmodel.ViewModelManager
import com.priverio.ui.utilities.base.SBBaseFragment
import com.priverio.ui.utilities.helperclasses.SBBigImageUtil
import com.priverio.ui.widget.SBImageSubSamplingView

/**
 * The page of a receipt's original beside its edit: the receipt's original image, loaded the way
 * the full-screen original loads it, once the receipt's display has come.
 */
class OriginalReceiptFragment : SBBaseFragment() {

    override fun onSafeCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sb__fragment_original_receipt, container, false)

    override fun onSafeViewCreated(view: View, savedInstanceState: Bundle?) {
        val image = view.findViewById<SBImageSubSamplingView>(R.id.ivReceiptImage)
        val viewModel = ViewModelManager.getReceiptDetailViewModel(requireActivity())
        viewModel.liveReceiptDisplay.observe(viewLifecycleOwner) { display: ReceiptDisplay? ->
            if (display != null) {
                SBBigImageUtil.ImageLoaderTask(requireContext(), image).execute(display.originalImageUrl)
            }
        }
        // requireArguments throws if the fragment has no arguments, as happens when it is not made
        // through newInstance. A null id stored there is passed on unchanged.
        viewModel.getReceiptDetail(requireArguments().getString(ARG_RECEIPT_ID))
    }

    companion object {
        private const val ARG_RECEIPT_ID = "ARG_RECEIPT_ID"

        fun newInstance(receiptId: String?, fullScreen: Boolean): OriginalReceiptFragment =
            OriginalReceiptFragment().apply {
                arguments = Bundle().apply { putString(ARG_RECEIPT_ID, receiptId) }
            }
    }
}
