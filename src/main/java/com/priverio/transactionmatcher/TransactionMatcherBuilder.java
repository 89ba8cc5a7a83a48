/*
 * Gathers the settings for a TransactionMatcherJavaImpl and passes them to it in build. These are
 * the context, environment and session token, a certificate-pinning flag that is off unless
 * enabled, and a two-month span restriction that is on unless disabled.
 */
package com.priverio.transactionmatcher;

import android.content.Context;

import androidx.annotation.NonNull;

import com.priverio.rest.network.DefaultEnvironment;
import com.priverio.rest.network.SBEnvironment;

@SuppressWarnings("unused")
public class TransactionMatcherBuilder {

    private Context mContext;
    private SBEnvironment mEnvironment;
    private boolean mEnableCertificatePinning;
    private String mSessionToken;
    private boolean mTwoMonthsSpanRestriction = true;

    public TransactionMatcherBuilder(@NonNull final Context context, @NonNull final DefaultEnvironment environment, @NonNull final String sessionToken) {
        // Keeps the application context, so neither the builder nor the matcher holds on to a
        // short-lived context such as an Activity.
        mContext = context.getApplicationContext();
        mEnvironment = environment;
        mSessionToken = sessionToken;
    }

    public TransactionMatcherBuilder certificatePinning(final boolean enable) {
        mEnableCertificatePinning = enable;
        return this;
    }

    public TransactionMatcherBuilder disableTwoMonthsSpanRestriction() {
        mTwoMonthsSpanRestriction = false;
        return this;
    }

    public TransactionMatcher build() {
        // Each call creates a new matcher from the current settings.
        return new TransactionMatcherJavaImpl(mContext, mEnvironment, mSessionToken, mEnableCertificatePinning, mTwoMonthsSpanRestriction);
    }
}
