/*
 * Binds a list of EmailOauthProvider items to rows that each show the provider's image. A tap on
 * an image is passed to the listener as the provider's EmailProvider. The list is kept as given
 * rather than copied, so changes to it appear only once the adapter is notified.
 */
package com.priverio.ui.email;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.priverio.core.extensions.emailproviders.EmailOauthProvider;
import com.priverio.core.extensions.emailproviders.EmailProvider;
import com.priverio.ui.R;

import java.util.List;

public class EmailProviderAdapter extends RecyclerView.Adapter<EmailProviderAdapter.ViewHolder> {

    public interface OnProviderClickListener {
        void onProviderClick(EmailProvider provider);
    }

    /**
     * May stay null; taps are then ignored.
     */
    private OnProviderClickListener mEmailProviderListener;

    private List<EmailOauthProvider> mProviders;

    /**
     * The list must not be null, since getItemCount reads its size.
     */
    public EmailProviderAdapter(List<EmailOauthProvider> providers) {
        mProviders = providers;
    }

    public void setOnProviderClickListener(OnProviderClickListener emailProviderListener) {
        this.mEmailProviderListener = emailProviderListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.sb__email_provider_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click handler keeps the provider bound at this position; rebinding a
        // recycled holder sets a new listener over the old one.
        final EmailOauthProvider emailOAuthProvider = mProviders.get(position);
        // getProviderImage is used as a drawable resource id.
        holder.mImageView.setImageResource(emailOAuthProvider.getProviderImage());
        holder.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mEmailProviderListener != null) {
                    mEmailProviderListener.onProviderClick(emailOAuthProvider.getEmailProvider());
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return mProviders.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder, so binding does no view search.
         */
        public ImageView mImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.providerImage);
        }
    }
}
