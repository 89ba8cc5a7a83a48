/*
 * Runs the steps of an OAuth2-style login against a REST endpoint through Retrofit, with redirect
 * following turned off so 302 responses and their Location headers reach the code. Most methods
 * build a per-call client from getHttpClient() with a HeaderInterceptor, run the request
 * synchronously and check the status code. Non-expected codes raise ServiceException with code 12.
 * handleHeaders copies an install nonce from Set-Cookie into AppUtils and the Location header into
 * DigitalSession, which the form login later reads. notifyCallback passes details parsed from a
 * passthru header to the result's onResult. IOExceptions go to getErrorHandler(), and the method
 * then returns whatever result it had built so far.
 */
package app.core;

import com.lanmetec.cpf.service.ServiceException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * RestAuthProvider handles authentication requests made to a REST endpoint.
 */
public class RestAuthProvider extends BaseService<RestAuthProvider.AuthService> implements RequestFactory {
    /**
     * This value is sent as response_type on both authorize requests.
     */
    private static final String TOKEN_RESPONSE_TYPE = "token";
    /**
     * This header carries the name/value details that parsePassthruDetails turns into
     * AccountDetail entries.
     */
    private static final String X_AUTHRESPONSE_PASSTHRU_DETAILS = "X-AuthResponse-Passthru-Details";
    private static final Logger log = LoggerFactory.getLogger("RestAuthenticationProvider");

    public RestAuthProvider() {
        // The out-of-band redirect URI is written into shared FeatureFlags, and both authorize
        // calls read it back as redirect_uri; each new instance writes it again.
        FeatureFlags.getInstance().set("REDIRECT_URI_OAUTH2", "urn:ietf:wg:oauth:2.0:oob");
    }


    @Override
    public String getProviderName() {
        return AppUtils.getProviderName();
    }

    @Override
    public Class<AuthService> getServiceClass() {
        return AuthService.class;
    }

    @Override
    public ResponseChecker getExpectedStatusCodes() {
        // 302 and 401 are the codes the methods below branch on, so they are listed as expected
        // codes here.
        return new BaseErrorMapper(new int[] {
                302,
                401  // Allow unauthorized
        });
    }

    @Override
    protected OkHttpClient createHttpClient() {
        OkHttpClient.Builder okHttpBuilder = super.createHttpClient().newBuilder();
        // With following turned off, a 302 comes back as is; otherwise the client would fetch the
        // target, and the code != 302 checks and Location reads below would never see the
        // redirect.
        okHttpBuilder.followRedirects(false); // Should stop following redirect in these requests
        return okHttpBuilder.build();
    }

    /**
     * Sends the initial authorize request and reads the Location header of the redirect.
     */
    @Override
    public RedirectHandler createSession(AuthorizeRequest request) {
        RedirectHandler handler = null;
        String clientId = request.getClientId();
        try {
            // A new builder and client are made for each call, so the added interceptor applies
            // only to this request.
            Retrofit.RetrofitClientBuilder builder = newClientBuilder();
            OkHttpClient.Builder httpBuilder = getHttpClient().newBuilder();
            httpBuilder.addInterceptor(new HeaderInterceptor());
            builder.setClient(httpBuilder.build());
            RetrofitResponse<RedirectHandler> response = buildService(builder)
                    .authorizeRequest(FeatureFlags.getInstance().get("REDIRECT_URI_OAUTH2"),
                            TOKEN_RESPONSE_TYPE, clientId, AppUtils.getOrgCode())
                    .execute();
            int code = response.code();
            // Only a redirect counts as success for the authorize step; any other code, including
            // 200, raises ServiceException(12, ...).
            if (code != 302) {
                throw new ServiceException(12, response.message(), code);
            }
            handler = new RedirectHandler();
            Headers headers = response.headers();
            if(headers != null) {
                // The Location value is the redirect that handleRedirect parses, and with several
                // Location headers the last wins. handleRedirect runs even when none was found.
                for(int i = 0; i < headers.size(); i++) {
                    if(headers.name(i) != null && headers.name(i).equalsIgnoreCase("Location")) {

                        handler.locationUrl = headers.value(i);
                    }
                }
            }
            handler.handleRedirect();
        } catch (IOException e) {
            getErrorHandler().handleException(e);
        }
        return handler;
    }

    @Override
    public ImplicitAuthResponse createOptionalRequest(ImplicitAuthRequest request) {
        // The client id is built, not taken from the request; for example, org code "A1" and
        // device id "d9" give "fisv1_implicit_A1_d9".
        String clientId = String.format("fisv1_implicit_%s_%s", AppUtils.getOrgCode(), AppUtils.getDeviceId());
        ImplicitAuthResponse handler = null;
        try {
            Retrofit.RetrofitClientBuilder builder = newClientBuilder();
            OkHttpClient.Builder httpBuilder = getHttpClient().newBuilder();
            httpBuilder.addInterceptor(new HeaderInterceptor());
            builder.setClient(httpBuilder.build());
            RetrofitResponse<ImplicitAuthResponse> response = buildService(builder)
                    .implicitAuthorizeRequest(clientId, TOKEN_RESPONSE_TYPE,
                            FeatureFlags.getInstance().get("REDIRECT_URI_OAUTH2"),
                            AppUtils.getOrgCode())
                    .execute();

            int code = response.code();
            // Headers are stored before the status check, so the nonce and Location are kept even
            // when the code is not 302 and the call throws.
            handleHeaders(response);
            if (code != 302) {
                throw new ServiceException(12, response.message(), code);
            }
            handler = new ImplicitAuthResponse();
            // The redirect URL recorded is the URL of the request that produced this response, not
            // the Location header; Location goes to DigitalSession through handleHeaders.
            handler.setRedirectUrl(response.raw().request().url().toString());
            notifyCallback(handler, response);
        } catch (IOException e) {
            getErrorHandler().handleException(e);
        }
        return handler;

    }
    @Override
    public AuthenticationResponse createResponse(AuthRequest request) {
        // A non-null request with no URL returns null at once, before any client is built or
        // request sent.
        if(request != null && request.getUrl() == null) {
            return null;
        }

        AuthenticationResponse response = null;
        Retrofit.RetrofitClientBuilder builder = newClientBuilder();
        // The passthru interceptor is added only when the request carries passthru details, and is
        // placed ahead of HeaderInterceptor in the chain.
        OkHttpClient.Builder httpBuilder = request != null && request.getPassthruDetails() != null ?
                getHttpClient().newBuilder().addInterceptor(new PassthruDetailsInterceptor(request.getPassthruDetails())).addInterceptor(new HeaderInterceptor()) :
                getHttpClient().newBuilder().addInterceptor(new HeaderInterceptor());

        builder.setClient(httpBuilder.build());
        AuthService service = buildService(builder);
        try {

            RetrofitResponse<AuthenticationResponse> httpResponse = service
                    .fetchPage(request.buildUrl(getProviderName()))
                    .execute();
            handleHeaders(httpResponse);
            // The status code is not checked; the body is converted to AuthenticationResponse
            // through ApiClientFactory, whatever the code was.
            response = ApiClientFactory.getInstance().fromJson(
                    httpResponse.body(),
                    AuthenticationResponse.class
            );
            notifyCallback(response, httpResponse);

        } catch (IOException e) {
            getErrorHandler().handleException(e);
        }
        return response;
    }

    /**
     * Sends the login form request to the auth service.
     */
    @Override
    public AuthenticationResponse createHeaderResponse(AuthRequest request) {
        AuthenticationResponse authenticateResponse = null;
        Retrofit.RetrofitClientBuilder builder = newClientBuilder();
        OkHttpClient.Builder httpBuilder = getHttpClient().newBuilder();
        // SessionInterceptor is added before HeaderInterceptor, so it runs first on the outgoing
        // request.
        OkHttpClient client = httpBuilder.addInterceptor(new SessionInterceptor()).addInterceptor(new HeaderInterceptor()).build();
        builder.setClient(client);
        RetrofitResponse<AuthenticationResponse> response = null;
        try {
            String url = request.buildUrl(getProviderName());
            HashMap<String, String> formFields = request.getFormFields();

            response = buildService(builder)
                    .submitForm(url,formFields )
                    .execute();
            handleHeaders(response);
            int code = response.code();
            // A 401 is treated as a result, not an error: the body is parsed and the code is
            // recorded so the caller can see that the login was refused.
            if(code == 401) {
                authenticateResponse = ApiClientFactory.getInstance().fromJson(
                        response.body(),
                        AuthenticationResponse.class
                );
                authenticateResponse.setResponseCode(code);
                notifyCallback(authenticateResponse, response);
            }

            else if (code == 302) {
                ResponseBody body = response.body();
                try {
                    // A 302 counts as a successful login only when the body text is exactly
                    // "Authenticated". bytes() reads the whole body, and the text is decoded with
                    // the platform default charset.
                    if (body != null && new String(response.body().bytes()).equals("Authenticated")){
                        authenticateResponse = new AuthenticationResponse();
                        authenticateResponse.setResponseCode(code);
                        authenticateResponse.setPayload("Authenticated");
                        log.debug("Authentication Step - Authenticated -------- ");
                        // handleHeaders above has already stored this response's Location, so the
                        // value logged here is the current redirect target.
                        String location = DigitalSession.getInstance().getLocation();
                        String xsrfToken = DigitalSession.getInstance().getXsrfToken();
                        // Only whether the XSRF token exists is logged, not its value.
                        log.debug("location -------- " + location+ " xsrfToken present= " + (xsrfToken != null));
                        authenticateResponse.setAuthenticated(true);
                        notifyCallback(authenticateResponse, response);
                        // This early return skips the ServiceException below; it is the only way a
                        // 302 leaves the method without one.
                        return authenticateResponse;
                    }

                } catch(NullPointerException ex) {
                    // A NullPointerException thrown while reading the body goes to the error
                    // handler, and control then falls through to the ServiceException below.
                    getErrorHandler().handleException(ex);
                }
                // a redirect without the "Authenticated" body is treated as a failure
                throw new ServiceException(12, response.message(), code);
            }
            else {
                throw new ServiceException(12, response.message(), code);
            }
        } catch (IOException e) {
            getErrorHandler().handleException(e);
        }
        // This stays null when an IOException was handled; on the 401 path it holds the parsed
        // response.
        return authenticateResponse;

    }


    @Override
    public ImplicitAuthResponse createRequest(ImplicitAuthRequest request) {
        ImplicitAuthResponse response = null;
        try {

            Retrofit.RetrofitClientBuilder builder = newClientBuilder();
            OkHttpClient.Builder httpBuilder = getHttpClient().newBuilder();
            httpBuilder.addInterceptor(new HeaderInterceptor());
            builder.setClient(httpBuilder.build());
            RetrofitResponse<ImplicitAuthResponse> rawResponse = buildService(builder)
                    .fetchUrl(request.buildUrl(getProviderName()))
                    .execute();
            int code = rawResponse.code();
            // Unlike the other flows, the status is checked before handleHeaders, so a non-302
            // response stores no nonce or Location.
            if (code != 302) {
                throw new ServiceException(12, rawResponse.message(), code);
            }
            handleHeaders(rawResponse);

            // The returned object carries no data from the response itself; the passthru details
            // reach it only through notifyCallback.
            response = new ImplicitAuthResponse();
            notifyCallback(response, rawResponse);
        } catch (IOException e) {
            getErrorHandler().handleException(e);
        }
        return  response;
    }

    @Override
    public TouchResponse createHandler(TouchRequest request) {
        try {
            // This call uses getService() instead of a per-call client, so HeaderInterceptor is
            // not added here.
            RetrofitResponse<Void> rawResponse = getService().touch().execute();
            if(!rawResponse.isSuccessful()) {
                throw new ServiceException(12, rawResponse.message(), rawResponse.code());
            }
        } catch (IOException e) {
            getErrorHandler().handleException(e);
        }
        // A new TouchResponse is returned even after an IOException was passed to the error
        // handler.
        return new TouchResponse();
    }

    @Override
    public PlaceholderModel createToken(RevokeRequest request) {
        Retrofit.RetrofitClientBuilder builder = newClientBuilder();
        try {
            OkHttpClient.Builder httpBuilder = getHttpClient().newBuilder();
            httpBuilder.addInterceptor(new HeaderInterceptor());
            builder.setClient(httpBuilder.build());
            // The status check uses isSuccessful, so any non-2xx code, including 302, raises
            // ServiceException(12, ...).
            RetrofitResponse<Void> rawResponse = buildService(builder).revoke().execute();
            if(!rawResponse.isSuccessful()) {
                throw new ServiceException(12, rawResponse.message(), rawResponse.code());
            }
        } catch (IOException e) {
            getErrorHandler().handleException(e);
        }
        // As with touch, an empty result is returned after a handled IOException.
        return new PlaceholderModel();
    }

    /**
     * Set the install nonce and the location Header
     */
    private void handleHeaders(RetrofitResponse response) {
        Headers headers = response.headers();
        if(headers != null) {
            for(int i=0; i< headers.size(); i++) {
                if(headers.name(i) != null && headers.name(i).equalsIgnoreCase("Set-Cookie")) {
                    String cookie = headers.value(i);
                    // For a cookie such as "X-Install-Nonce=abc; Path=/", the first ";" part is
                    // "X-Install-Nonce=abc", and removing "X-Install-Nonce=" leaves "abc" as the
                    // nonce.
                    if(cookie.contains("X-Install-Nonce")) {
                        String[] cookieKeyValuePairs = cookie.split(";");
                        if (cookieKeyValuePairs.length > 0) {
                            AppUtils.setInstallNonce(cookieKeyValuePairs[0].replace((String.format("%s=", "X-Install-Nonce")), "").trim());
                        }
                    }
                }
                // Each Location header overwrites the stored value, so with several headers the
                // last one stays in DigitalSession.
                if(headers.name(i) != null && headers.name(i).equalsIgnoreCase("Location")) {
                    String location = headers.value(i);
                    DigitalSession.getInstance().setLocation(location);
                }

            }
        }
    }

    private void notifyCallback(AuthCallback callback, RetrofitResponse response) {
        if(callback != null) {

            // A new details object is built on every call; when the header is absent, its list is
            // empty rather than null.
            AuthPassthruDetails passthruDetails = new AuthPassthruDetails();

            // Use the Passthru details header for auth passthru details.
            List<AccountDetail> passthruAttrs = parsePassthruDetails(response);
            passthruDetails.setDetails(passthruAttrs);

            callback.onResult(passthruDetails);
        }
    }

    /**
     * The header value is pairs split by ";;;", each split on its first "=". "a=1;;;b=x=y" gives
     * a:1 and b:x=y, since later "=" signs stay in the value. Pairs without "=" are skipped, and every
     * value is logged at debug level.
     */
    private List<AccountDetail> parsePassthruDetails(RetrofitResponse response) {
        List<AccountDetail> passthruAttrs = new ArrayList<>();
        Headers headers = response.headers();
        if(headers != null) {
            for(int i=0; i< headers.size(); i++) {
                if(headers.name(i) != null && headers.name(i).equalsIgnoreCase(X_AUTHRESPONSE_PASSTHRU_DETAILS)) {
                    String passThruStr = headers.value(i);
                    // Each passthru header found is parsed in turn, and all pairs from every such
                    // header go into the same list in header order.
                    String[] pairs =  passThruStr.split(";;;");
                    for(String nvp: pairs){
                        String[] nameval =  nvp.split("=", 2);


                        if(nameval.length > 1) {
                            String name = nameval[0];
                            String val = nameval[1];
                            AccountDetail attr = new AccountDetail();
                            attr.setName(name);
                            attr.setValue(val);
                            attr.setType(AccountDetail.AuthDetailType.STRING);
                            passthruAttrs.add(attr);
                            log.debug("Setting auth-detail name:" + name +" value:" + val);
                        }

                    }
                }

            }

        }
        return passthruAttrs;
    }


    public interface AuthService {
        /**
         * Fetch URL
         */
        @GET
        @retrofit2.http.Headers(value = {
                "Accept: */*"})
        Call<ImplicitAuthResponse> fetchUrl(@Url String url);

        /**
         * Authorize initial request
         */
        @GET(value = "oauth2/oauth/authorize")
        @retrofit2.http.Headers(value = {
                "Accept: */*"})
        Call<RedirectHandler> authorizeRequest(@Query(value = "redirect_uri") String redirectUrl,
                                               @Query(value = "response_type") String responseType,
                                               @Query(value = "client_id") String clientId,
                                               @Query(value = "orgcode") String orgCode);

        /**
         * Post submission to auth service
         */
        @POST
        @retrofit2.http.Headers(value = {
                "Accept: application/json;charset=UTF-8",
                "Content-Type: application/x-www-form-urlencoded"})
        @FormUrlEncoded
        Call<AuthenticationResponse> submitForm(@Url String url,
                                                @FieldMap Map<String, String> authFormFields);

        /**
         * This is used by createResponse; it asks for JSON so the body can be converted to
         * AuthenticationResponse.
         */
        @GET
        @retrofit2.http.Headers(value = {"Accept: application/json"})
        Call<AuthenticationResponse> fetchPage(@Url String url);

        /**
         * This hits the same endpoint as authorizeRequest with the same four parameters in a
         * different order, but its result type is ImplicitAuthResponse.
         */
        @GET(value = "oauth2/oauth/authorize")
        @retrofit2.http.Headers(value = {
                "Accept: */*"})
        Call<ImplicitAuthResponse> implicitAuthorizeRequest(@Query(value = "client_id") String clientId,
                                               @Query(value = "response_type") String responseType,
                                               @Query(value = "redirect_uri") String redirectUrl,
                                               @Query(value = "orgcode") String orgCode);

        /**
         * createToken calls this; a non-2xx status leads to ServiceException.
         */
        @GET(value = "oauth2/authenticate/revoke")
        Call<Void> revoke();

        /**
         * createHandler calls this through the shared getService() client.
         */
        @GET(value = "oauth2/authenticate/touch")
        Call<Void> touch();

    }
}
