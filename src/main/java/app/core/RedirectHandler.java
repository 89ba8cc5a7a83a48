/*
 * Checks that an OAuth2 implicit-flow redirect location starts with the configured redirect URI.
 * It then splits the fragment after that URI into key=value pairs and keeps any access_token it
 * finds.
 */
package app.core;

import com.lanmetec.cpf.core.exception.CPFRuntimeException;

import java.util.LinkedHashMap;
import java.util.Map;

public class RedirectHandler extends ImplicitAuthResponse{
    protected String accessToken;

    @Override
    public void handleRedirect() {
        Map<String, String> params = new LinkedHashMap<>();

        // A null location or a different prefix throws error 1229 before any parsing.
        if (locationUrl == null || !locationUrl.startsWith(FeatureFlags.getInstance().get("REDIRECT_URI_OAUTH2"))) {
            String message = LocalizedStrings.get("lang.error.1229");
            throw new CPFRuntimeException("Bootstrap", 1229, message);
        }

        // Collect the key=value pairs that follow the redirect URI
        String[] parts = locationUrl.replace(FeatureFlags.getInstance().get("REDIRECT_URI_OAUTH2") + "#", "").split("&");
        // A later duplicate key overwrites an earlier one in the map.
        for(String part : parts) {
            int i = part.indexOf("=");
            // Parts without '=' are skipped.
            if (i < 0) {
                continue;
            }
            String key = part.substring(0, i);
            // Splitting is at the first '=', so "access_token=ab=c" gives key access_token and
            // value "ab=c".
            String value = part.substring(i+1);
            params.put(key, value);
        }

        // Without an access_token pair, the previous token is kept.
        if (params.get("access_token") != null) {
            this.setAccessToken(params.get("access_token"));
        }
    }


    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

}
