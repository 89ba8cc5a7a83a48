/*
 * Empty EmailProviderExtension that offers no providers and reports itself as a stub.
 */
package com.priverio.core.extensions.emailproviders;

import android.content.Context;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class StubEmailProviderExtension implements EmailProviderExtension {

    @Override
    public void init(Context context) {
    }

    @Override
    public int getProviderCount(Context context) {
        return 0;
    }

    @Override
    public List<EmailOauthProvider> getEmailProviders(Context context) {
        // Returns a new empty list on each call, consistent with the zero count.
        return new ArrayList<>();
    }

    @Nullable
    @Override
    public EmailOauthProvider getEmailProvider(Context context, EmailProvider provider) {
        // Returns null for every provider, which the Nullable contract allows.
        return null;
    }

    @Override
    public boolean isStub() {
        return true;
    }
}
