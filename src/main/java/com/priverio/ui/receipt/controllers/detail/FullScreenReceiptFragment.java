/*
 * Shows the receipt's original image full screen by watching the receipt detail view model that
 * the hosting activity shares. The fragment fetches nothing itself. Each non-null display
 * delivered by the live data starts a loader task that puts the original image URL into the
 * subsampling view.
 */
package com.priverio.ui.receipt.controllers.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.priverio.rest.model.ReceiptDisplay;
import com.priverio.ui.R;
import com.priverio.ui.receipt.viewmodel.ViewModelManager;
import com.priverio.ui.utilities.helperclasses.SBBigImageUtil;
import com.priverio.ui.widget.SBImageSubSamplingView;

/** The receipt's original image, full screen and zoomable, once its display is loaded. */
public class FullScreenReceiptFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sb__fragment_full_screen_receipt, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        final SBImageSubSamplingView image = view.findViewById(R.id.ivReceiptImage);
        // Observing with the view's lifecycle owner means no new task starts after the view is
        // destroyed. A null display is ignored.
        ViewModelManager.getReceiptDetailViewModel(requireActivity()).getLiveReceiptDisplay()
                .observe(getViewLifecycleOwner(), (ReceiptDisplay display) -> {
                    if (display != null) {
                        new SBBigImageUtil.ImageLoaderTask(requireContext(), image).execute(display.getOriginalImageUrl());
                    }
                });
    }
}
