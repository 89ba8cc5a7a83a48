package com.priverio.core.extensions.emailproviders;

import android.content.Context;

import androidx.annotation.Nullable;

import com.priverio.core.extensions.SBExtension;

import java.util.List;

/**
 * StubEmailProviderExtension is the implementation with no providers.
 */
public interface EmailProviderExtension extends SBExtension {

    /**
     * Manifest meta-data key for this extension.
     */
    String META_DATA = "com.priverio.emailproviders";

    /**
     * Init an extension and set value provided in the manifest
     * @param context used to init extension
     */
    void init(Context context);

    /**
     * Get the total providers that are included in the extension
     * @param context used by the extension
     * @return the total number of email providers included in the extension
     */
    int getProviderCount(Context context);

    /**
     * Get a list of all email providers included in the extension
     * @param context used by the extension
     * @return a list of email providers
     */
    List<EmailOauthProvider> getEmailProviders(Context context);

    /**
     * Return a specific implementation of an EmailProvider if available
     * @param context used by the extension
     * @param provider to retrieve
     * @return email provider, null if not found
     */
    @Nullable
    EmailOauthProvider getEmailProvider(Context context, EmailProvider provider);

}
