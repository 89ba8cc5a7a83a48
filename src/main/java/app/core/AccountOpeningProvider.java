package app.core;

import java.io.IOException;

/**
 * Where the account opening page's URL comes from.
 */
public interface AccountOpeningProvider {
    String getAuthenticatedUrl(String orgcode) throws IOException;

    String getUnauthenticatedUrl(String orgcode) throws IOException;
}
