/*
 * Shows a merchant's description and a list of tappable contact rows as a bottom sheet, one row
 * per detail whose type is "phone" or "url". The merchant info travels through the fragment
 * arguments: newInstance puts it in, and onCreate reads it back and throws if it is absent.
 * onCreateView turns each detail into an AdapterItem (icon plus intent), drops the rest and hands
 * the list to Adapter, whose Holder rows show it as buttons. A tap first tells the shared
 * MerchantDialogManager, if one is set, and then starts the row's intent.
 */
package com.priverio.ui.receipt.controllers.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverio.rest.model.SBReceiptDetailResponse;
import com.priverio.ui.R;
import com.priverio.ui.receipt.controllers.detail.interfaces.MerchantDialogManager;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SBMerchantInfoDialog extends BottomSheetDialogFragment {

    /**
     * Key under which newInstance stores the merchant info and onCreate reads it back from the
     * arguments.
     */
    private static final String ARG_MERCHANT_INFO = "merchantInfo";
    private SBReceiptDetailResponse.MerchantInfo mMerchantInfo;
    /**
     * Static, so it is shared by every instance of the dialog; the latest newInstance call decides
     * which manager Holder.onClick notifies, and null means no one is notified.
     */
    private static MerchantDialogManager mMerchantDialogManager;

    /**
     * The framework recreates fragments through a no-argument constructor, so all data has to come
     * from the arguments rather than from constructor parameters.
     */
    public SBMerchantInfoDialog() {
    }

    /**
     * Creates a new instance of {@link SBMerchantInfoDialog} with a given merchant info.
     *
     * @param info Non-null merchant info
     * @return A new instance of {@link SBMerchantInfoDialog}
     */
    public static SBMerchantInfoDialog newInstance(@NonNull SBReceiptDetailResponse.MerchantInfo info,
                                                   MerchantDialogManager dialogManager) {
        // @NonNull is only an annotation and is not enforced at runtime, so the null check fails
        // fast here instead of later in onCreate.
        if (info == null) {
            throw new NullPointerException("info == null");
        }
        mMerchantDialogManager = dialogManager;
        // Arguments are kept by the fragment across recreation, which is why the info goes here
        // and not into a field.
        Bundle args = new Bundle(1);
        args.putSerializable(ARG_MERCHANT_INFO, info);
        SBMerchantInfoDialog fragment = new SBMerchantInfoDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mMerchantInfo = (SBReceiptDetailResponse.MerchantInfo) arguments.getSerializable(ARG_MERCHANT_INFO);
        }
        // Reached both when no arguments were set and when the key is missing, i.e. the dialog was
        // not built through newInstance.
        if (mMerchantInfo == null) {
            throw new NullPointerException("merchant info == null. did you call SBMerchantInfoDialog#newInstance() ?");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sb__dialog_merchant_info, container, false);
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.rvMerchantDetails);
        rv.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        rv.setHasFixedSize(true);
        TextView infoTextView = (TextView) view.findViewById(R.id.tvMerchantInfo);
        infoTextView.setText(mMerchantInfo.getText());
        // getDetails() must not return null, because its size is read right away.
        final List<SBReceiptDetailResponse.Detail> details = mMerchantInfo.getDetails();
        List<AdapterItem> adapterItems = new ArrayList<>(details.size());
        // Only details that fromDetail can map survive, so the row count can be smaller than the
        // detail count; for example, details of type phone, email and url give two rows.
        for (SBReceiptDetailResponse.Detail detail : details) {
            AdapterItem adapterItem = AdapterItem.fromDetail(detail);
            if (adapterItem != null) {
                adapterItems.add(adapterItem);
            }
        }
        rv.setAdapter(new Adapter(adapterItems));
        return view;
    }

    static class Adapter extends RecyclerView.Adapter<Holder> {

        private final List<AdapterItem> mItems;

        private Adapter(List<AdapterItem> items) {
            // Wraps the given list in a read-only view, so the adapter itself cannot change the
            // items behind getItemCount and onBindViewHolder.
            mItems = Collections.unmodifiableList(items);
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return Holder.inflate(parent);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            holder.bind(mItems.get(position));
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }

    /**
     * Each row is a single Button that is both the item view and its own click listener; mItem
     * changes every time the row is recycled and rebound.
     */
    static class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private AdapterItem mItem;
        private final Button mButton;
        private final Context mContext;

        public static Holder inflate(ViewGroup parent) {
            Button btn = (Button) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.sb__list_item_merchant_detail, parent, false);
            return new Holder(btn);
        }

        public Holder(Button button) {
            super(button);
            // The button's context is kept for drawable lookup in bind.
            mContext = button.getContext();
            mButton = button;
            mButton.setOnClickListener(this);
        }

        private void bind(AdapterItem item) {
            this.mItem = item;
            mButton.setText(item.mDetail.getText());
            // Wrapping lets setTint work on older API levels; icon and text are both gray so the
            // row reads as one colour.
            Drawable d = DrawableCompat.wrap(ContextCompat.getDrawable(mContext, item.mIconRes));
            DrawableCompat.setTint(d, Color.GRAY);
            mButton.setTextColor(Color.GRAY);
            // From API 17 the relative variant puts the icon on the start side, which follows
            // right-to-left layouts; older versions only support placing it on the left.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                mButton.setCompoundDrawablesRelativeWithIntrinsicBounds(d, null, null, null);
            } else {
                mButton.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
            }

        }

        @Override
        public void onClick(View v) {
            // The listener is told before the intent starts, so it sees every tap even though the
            // app then leaves for the dialer or browser.
            if (null != mMerchantDialogManager) {
                mMerchantDialogManager.onMerchantActionClicked(mItem.mDetail);
            }
            v.getContext().startActivity(mItem.mIntent);
        }
    }

    /**
     * Pairs a detail with the icon and intent chosen for it, so binding and clicking need no
     * further lookup by type.
     */
    static class AdapterItem {

        @DrawableRes
        private final int mIconRes;
        private final SBReceiptDetailResponse.Detail mDetail;
        private final Intent mIntent;

        private AdapterItem(int iconRes, SBReceiptDetailResponse.Detail detail, Intent intent) {
            mIconRes = iconRes;
            mDetail = detail;
            mIntent = intent;
        }

        /**
         * Maps a detail's type to an icon and an intent, or returns null for any other type so the
         * row is skipped. For type "phone" with value 0123, it builds the URI tel:0123 and
         * ACTION_DIAL, which opens the dialer prefilled without placing a call.
         */
        private static AdapterItem fromDetail(SBReceiptDetailResponse.Detail detail) {
            final int iconRes;
            final Intent intent;
            // A switch on a String calls hashCode on it, so getType() must not return null.
            switch (detail.getType()) {
                case "phone":
                    iconRes = R.drawable.sb__action_call_24;
                    Uri data = Uri.parse("tel:" + detail.getValue());
                    intent = new Intent(Intent.ACTION_DIAL, data);
                    break;
                case "url":
                    iconRes = R.drawable.sb__action_directions_24;
                    // The value is used as the whole URI, so it should already carry its scheme.
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(detail.getValue()));
                    break;
                default:
                    return null;
            }
            return new AdapterItem(iconRes, detail, intent);
        }
    }
}
