package com.priverio.ui.receipt.viewmodel;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.priverio.ui.receipt.viewmodel.receiptdetail.ReceiptDetailViewModel;
import com.priverio.ui.receipt.viewmodel.receiptdetail.ReceiptDetailViewModelImpl;

/** The view models of the receipt screens, one per activity, shared by its fragments. */
public class ViewModelManager {

    public static ReceiptDetailViewModel getReceiptDetailViewModel(FragmentActivity activity) {
        return new ViewModelProvider(activity, ViewModelProvider.AndroidViewModelFactory.getInstance(activity.getApplication()))
                .get(ReceiptDetailViewModelImpl.class);
    }
}
