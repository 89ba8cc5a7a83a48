package app.core;

import com.priverio.tokenprovider.TokenProvider;

/**
 * Gives the receipt SDK the access token the bank issued for the signed-on user.
 */
public class SensibillTokenProvider implements TokenProvider {
    @Override
    public void provideTokenReplacement(String token, String appUserId, OnTokenProviderListener listener) {
        AuthenticationTokenEntity entity = DigitalReceiptsAuthenticationHelper.instance.getAuthenticationToken();
        if (entity == null || entity.getAccessToken() == null) {
            listener.onFailed("No receipt token from the bank");
        } else {
            listener.onTokenProvided(entity.getAccessToken());
        }
    }
}
