/*
 * Shows one non-receipt email passed in as a serializable argument: sender, subject and date. It
 * reports the email as viewed when the view is built. Its Convert and Delete buttons call the
 * email data provider, and the outcome goes to the host through EmailReceiptPreviewInterface. The
 * provider field is filled in during onSafeCreateView, so it is set before onSafeViewCreated uses
 * it.
 */
package com.priverio.ui.email;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.priverio.core.data.DataProviderCallback;
import com.priverio.core.data.SimpleDataProviderCallback;
import com.priverio.core.data.model.NonEmailReceiptPojo;
import com.priverio.core.data.provider.EmailDataProvider;
import com.priverio.rest.SBError;
import com.priverio.rest.model.ReceiptStatus;
import com.priverio.ui.R;
import com.priverio.ui.classinjection.UiDaggerWrapper;
import com.priverio.ui.utilities.base.SBBaseFragment;

/**
 * One non-receipt email: its sender, subject and date, converted into a receipt or deleted at the
 * receipt server; the host hears the outcome.
 */
public class EmailReceiptPreviewFragment extends SBBaseFragment {
    private static final String ARG_EMAIL = "ARG_EMAIL";

    public interface EmailReceiptPreviewInterface {
        void onEmailConverted();

        void onEmailFailedToConvert();

        void onEmailDeleted();

        void onEmailFailedToDelete();
    }

    /**
     * Public because UiComponent assigns it directly; null until onSafeCreateView runs.
     */
    public EmailDataProvider mEmailDataProvider;

    private EmailReceiptPreviewInterface mListener;

    public static EmailReceiptPreviewFragment newInstance(NonEmailReceiptPojo email) {
        EmailReceiptPreviewFragment fragment = new EmailReceiptPreviewFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_EMAIL, email);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement the interface, or this cast throws when the fragment
        // attaches.
        mListener = (EmailReceiptPreviewInterface) context;
    }

    @Override
    protected View onSafeCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection runs before inflation, so mEmailDataProvider is ready for onSafeViewCreated.
        UiDaggerWrapper.getComponent().injectFragment(this);
        return inflater.inflate(R.layout.sb__fragment_email_receipt_preview, container, false);
    }

    @Override
    protected void onSafeViewCreated(View view, @Nullable Bundle savedInstanceState) {
        final NonEmailReceiptPojo email = (NonEmailReceiptPojo) getArguments().getSerializable(ARG_EMAIL);
        ((TextView) view.findViewById(R.id.senderName)).setText(email.mSender);
        ((TextView) view.findViewById(R.id.emailSubject)).setText(email.mSubject);
        ((TextView) view.findViewById(R.id.date)).setText(email.mDate);
        // Runs each time the view is created, so a recreated view reports the same email as viewed
        // again.
        mEmailDataProvider.onEmailViewed(email.mId);
        view.findViewById(R.id.btnConvert).setOnClickListener(v ->
                mEmailDataProvider.convertEmailToReceipt(email.mId, new DataProviderCallback<ReceiptStatus>() {
                    // The provider answers on its worker thread.
                    @Override
                    public void onRetrieved(ReceiptStatus status) {
                        // Posting through the clicked view puts the host callback on the main
                        // thread.
                        v.post(mListener::onEmailConverted);
                    }

                    @Override
                    public void onFailed(SBError error) {
                        // Failure is posted the same way, so the host always hears on the main
                        // thread.
                        v.post(mListener::onEmailFailedToConvert);
                    }
                }));
        view.findViewById(R.id.btnDelete).setOnClickListener(v ->
                mEmailDataProvider.deleteEmail(email.mId, new SimpleDataProviderCallback() {
                    @Override
                    public void onRetrieved() {
                        // The delete outcome calls the host directly, on whatever thread the
                        // provider answers on.
                        mListener.onEmailDeleted();
                    }

                    @Override
                    public void onFailed(SBError error) {
                        mListener.onEmailFailedToDelete();
                    }
                }));
    }
}
