package com.priverio.ui.receipt.controllers.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.priverio.ui.R
import com.priverio.ui.utilities.base.SBBaseFragment

/**
 * The page of a receipt's original beside its edit. The receipt server here serves no image of
 * the original, so the page is a plain placeholder.
 */
class OriginalReceiptFragment : SBBaseFragment() {

    override fun onSafeCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sb__fragment_original_receipt, container, false)

    override fun onSafeViewCreated(view: View, savedInstanceState: Bundle?) {
    }

    companion object {
        fun newInstance(receiptId: String?, fullScreen: Boolean): OriginalReceiptFragment = OriginalReceiptFragment()
    }
}
