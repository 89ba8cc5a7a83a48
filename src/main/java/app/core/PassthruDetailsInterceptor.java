package app.core;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A {@link Interceptor Interceptor} that handles passthru details.
 */
public class PassthruDetailsInterceptor implements Interceptor {

  private static final String X_AUTHREQUEST_PASSTHRU_DETAILS = "X-AuthRequest-Passthru-Details";

  private Map<String, Object> mPassthruDetails;

  /**
   * Creates a new PassthruDetailsInterceptor initialized with the specified passthru details to
   * include in the header of each request.
   *
   * @param passthruDetails The passthru details.
   */
  public PassthruDetailsInterceptor(Map<String, Object> passthruDetails) {
    super();
    this.mPassthruDetails = passthruDetails;
  }

  /**
   * Sends the map entries as key=value pairs joined by semicolons in one header, so a=1 and b=2
   * give a=1;b=2. This replaces any existing header of that name.
   */
  @Override
  public Response intercept(Chain chain) throws IOException {
    Request originalRequest = chain.request();
    StringBuilder passthruValue = new StringBuilder();
    // The map is read on every request in its own iteration order, so later changes to it appear
    // in the following headers.
    for (String key : mPassthruDetails.keySet()) {
      if (passthruValue.toString().length() > 0 && mPassthruDetails.get(key) != null) {
        passthruValue.append(";");
      }
      if (mPassthruDetails.get(key) != null) {
        passthruValue.append(key).append("=").append(mPassthruDetails.get(key).toString());
      }
    }
    Request passthruRequest = originalRequest.newBuilder()
       .header(X_AUTHREQUEST_PASSTHRU_DETAILS, passthruValue.toString())
       .build();

    if (passthruRequest == null)
      passthruRequest = originalRequest;

    return chain.proceed(passthruRequest);
  }

}
