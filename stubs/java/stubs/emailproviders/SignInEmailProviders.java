/*
 * Stand-in for the email providers' sign-in (an OAuth service that is not rebuilt here): the email
 * provider extension that the manifest names, with one provider whose sign-in page is a dialog
 * asking for the email address. Allow hands the address and a new authorization code back, as
 * the provider's consent page would; it checks no password.
 */
package stubs.emailproviders;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.priverio.core.extensions.emailproviders.EmailOauthProvider;
import com.priverio.core.extensions.emailproviders.EmailProvider;
import com.priverio.core.extensions.emailproviders.EmailProviderExtension;
import com.priverio.core.extensions.emailproviders.OauthProviderModel;
import com.priverio.rest.model.account.AccountProperties;
import com.priverio.rest.model.clientInfo.EmailProviderServerID;
import com.priverio.ui.R;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * One GMAIL provider instance answers every lookup, and getEmailProvider gives null for any other
 * provider. initialize must come before startOAuth, because Allow calls the callback that
 * initialize stores. The code Allow hands over is a random UUID, which buildAccountProperties
 * passes through as the account's auth code.
 */
public class SignInEmailProviders implements EmailProviderExtension {
    private final SignIn mProvider = new SignIn();

    @Override
    public void init(Context context) {
    }

    @Override
    public int getProviderCount(Context context) {
        return 1;
    }

    @Override
    public List<EmailOauthProvider> getEmailProviders(Context context) {
        return Collections.singletonList(mProvider);
    }

    @Override
    public EmailOauthProvider getEmailProvider(Context context, EmailProvider provider) {
        return provider == mProvider.getEmailProvider() ? mProvider : null;
    }

    @Override
    public boolean isStub() {
        return false;
    }

    static class SignIn implements EmailOauthProvider {
        private ProviderCallback mCallback;
        private AlertDialog mDialog;

        @Override
        public void initialize(Context context, EmailProviderServerID providerInfo, List<String> scopes, ProviderCallback providerCallback) {
            mCallback = providerCallback;
        }

        @Override
        public int getProviderImage() {
            return R.drawable.sb__provider_gmail;
        }

        @Override
        public EmailProvider getEmailProvider() {
            return EmailProvider.GMAIL;
        }

        @Override
        public List<String> getDefaultScopes() {
            return Collections.singletonList("mail.read");
        }

        @Override
        public List<String> getAllScopes() {
            return getDefaultScopes();
        }

        @Override
        public void startOAuth(FragmentActivity activity) {
            final EditText email = new EditText(activity);
            email.setId(R.id.etOauthEmail);
            email.setHint(R.string.sb__oauth_email);
            mDialog = new AlertDialog.Builder(activity)
                    .setTitle(activity.getString(R.string.sb__oauth_sign_in, "Gmail"))
                    .setView(email)
                    .setPositiveButton(R.string.sb__oauth_allow, (dialog, which) -> mCallback.onOAuthAuthenticated(
                            getEmailProvider(), email.getText().toString().trim(), new OauthProviderModel(UUID.randomUUID().toString())))
                    .show();
        }

        @Override
        public void onActivityResult(FragmentActivity activity, int requestCode, int resultCode, Intent data) {
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        }

        @Override
        public void onDestroy(FragmentActivity activity) {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }

        @Override
        public void clearExistingAccounts(FragmentActivity activity) {
        }

        @Override
        public AccountProperties buildAccountProperties(OauthProviderModel model, String accountEmail) {
            return new AccountProperties(accountEmail, getEmailProvider().getValue(), model.getAuthCode());
        }
    }
}
