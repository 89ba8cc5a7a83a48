/*
 * Contract for one OAuth email provider, which is initialized with server provider info, scopes
 * and a ProviderCallback. It runs sign-in from a FragmentActivity and is given that activity's
 * result and permission callbacks. It reports the outcome through the callback and turns the
 * reported OauthProviderModel into AccountProperties.
 */
package com.priverio.core.extensions.emailproviders;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.FragmentActivity;

import com.priverio.rest.model.account.AccountProperties;
import com.priverio.rest.model.clientInfo.EmailProviderServerID;

import java.util.List;

public interface EmailOauthProvider {

    void initialize(Context context, EmailProviderServerID providerInfo, List<String> scopes, ProviderCallback providerCallback);

    @DrawableRes
    int getProviderImage();

    EmailProvider getEmailProvider();

    List<String> getDefaultScopes();

    List<String> getAllScopes();

    void startOAuth(FragmentActivity activity);

    void onActivityResult(FragmentActivity activity, int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onDestroy(FragmentActivity activity);

    void clearExistingAccounts(FragmentActivity activity);

    AccountProperties buildAccountProperties(OauthProviderModel model, String accountEmail);

    /**
     * Receives either the provider, address and token model on success or a reason string on
     * error.
     */
    interface ProviderCallback {

        void onOAuthAuthenticated(EmailProvider emailProvider, String emailAddress, OauthProviderModel oauthProviderModel);

        void onError(String reason);

    }

}
