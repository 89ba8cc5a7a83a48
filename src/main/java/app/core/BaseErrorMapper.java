/*
 * Turns failed HTTP responses and transport exceptions into runtime exceptions that carry an error
 * domain, a numeric code and a message. checkResponse lets successful responses and configured
 * pass-through statuses return quietly. It handles 503 and a header-matched 403 itself, then tries
 * to read a structured error body, and falls back to the superclass. handleException treats
 * certificate-related IOExceptions and other IOExceptions separately before delegating. When the
 * body gives no feature or code, buildException uses defaults that are filled in lazily as
 * "cpf.service" and 10.
 */
package app.core;

import com.lanmetec.cpf.core.exception.CPFRuntimeException;
import com.lanmetec.cpf.service.ServiceException;

import java.io.IOException;

import okhttp3.Response;

public class BaseErrorMapper extends ServiceErrorHandler2 {

  private static String ERROR_SYSTEM_DOWN_LANG_KEY = "lang.error.0FFF";

  private Integer defaultErrorCode;
  private String defaultErrorDomain;
  private int[] passthruStatusCodes;

  /**
   * Leaves all three settings null, so the lazy defaults apply and no status is passed through.
   */
  public BaseErrorMapper() {
    this(null, null, null);
  }

  /**
   * @param defaultErrorDomain The default domain to use if not found.
   * @param defaultErrorCode   The default error code to use if non found.
   */
  public BaseErrorMapper(String defaultErrorDomain, int defaultErrorCode) {
    this(defaultErrorDomain, defaultErrorCode, null);
  }

  /**
   * HTTP status codes to be passed through, ignored.
   */
  public BaseErrorMapper(int[] passthruStatusCodes) {
    this(null, null, passthruStatusCodes);
  }

  /**
   * @param defaultErrorDomain The default domain to use if not found.
   * @param defaultErrorCode   The default error code to use if not found.
   */
  public BaseErrorMapper(String defaultErrorDomain, Integer defaultErrorCode, int[] passthruStatusCode) {
    setErrorDomain(defaultErrorDomain);
    setErrorCode(defaultErrorCode);
    setPassthruStatusCodes(passthruStatusCode);
  }

  /**
   * @return the errorDomain
   */
  @Override
  public String getErrorDomain() {
    // A null domain is replaced in the field itself, so after this call the stored value is no
    // longer null.
    if (this.defaultErrorDomain == null) {
      this.defaultErrorDomain = "cpf.service";
    }
    return this.defaultErrorDomain;
  }

  /**
   * @param defaultErrorDomain the defaultErrorDomain to set
   */
  @Override
  public void setErrorDomain(final String defaultErrorDomain) {
    this.defaultErrorDomain = defaultErrorDomain;
  }

  /**
   * @return the defaultErrorCode
   */
  @Override
  public int getErrorCode() {
    if (this.defaultErrorCode == null) {
      this.defaultErrorCode = 10;
    }
    return this.defaultErrorCode;
  }

  /**
   * @param defaultErrorCode the defaultErrorCode to set
   */
  public void setErrorCode(final Integer defaultErrorCode) {
    this.defaultErrorCode = defaultErrorCode;
  }

  /**
   * @return the passthruStatusCodes
   */
  public int[] getPassthruStatusCodes() {
    return passthruStatusCodes;
  }

  /**
   * @param passthruStatusCodes the passthruStatusCodes to set
   */
  public void setPassthruStatusCodes(final int[] passthruStatusCodes) {
    this.passthruStatusCodes = passthruStatusCodes;
  }


  @Override
  public void handleException(Throwable e) {

    // A message mentioning certificate becomes error 1229 in the Bootstrap domain, any other
    // IOException is wrapped as ServiceException code 11, and non-IO throwables go to the
    // superclass.
    if (e instanceof IOException) {
      if (e.getMessage() != null && e.getMessage().contains("certificate")) {

        String message;
        // Prefers the Localizer entry and falls back to the bundled Android string resource when
        // that key is absent.
        if (!Localizer.hasKey("lang.error.1229"))
          message = AppUtils.getContext().getString(CoreResources.string.lang_error_1229);
        else
          message = Localizer.getString("lang.error.1229");

        throw new CPFRuntimeException("Bootstrap", 1229,
           message);
      }

      throw new ServiceException(11, e);
    }

    super.handleException(e);
  }


  @Override
  public void checkResponse(Response response) {
    if (response.isSuccessful())
      return;

    int httpCode = response.code();

    // check if http codes should be passed through, ignored
    if (getPassthruStatusCodes() != null) {
      for (int passthruStatus : getPassthruStatusCodes())
        if (passthruStatus == httpCode)
          return;
    }

    if (httpCode == 503) {
      throw createException(ERROR_SYSTEM_DOWN_LANG_KEY, httpCode);
    }

    if (httpCode == 403) {

      String server = response.header("server");
      // Only a 403 whose server header contains the matched text gets the fixed forbidden message;
      // other 403s go on to body parsing.
      if (server != null && server.toLowerCase().contains("akamai")) {
        ErrorInfo info = new ErrorInfo();
        info.setCode(httpCode);
        info.setType(MessageLevel.error);

        String message = Localizer.getStringOrDefault("lang.akamai.error.http.403", "Access is forbidden to the server.");
        info.setValue(message);

        throw buildException(info, httpCode);
      }
    }

    ErrorResponse errorBody = null;

    // A body that cannot be parsed leaves errorBody null, which sends control to the superclass
    // check below.
    try {
      errorBody = ApiClientFactory.getInstance().parse(response.body(), ErrorResponse.class);
    } catch (Exception e) {
    }

    if ((errorBody != null) && (errorBody.getStatus() != null)) {
      String message = "";

      ErrorInfo info = new ErrorInfo();
      // Joins only error-level message texts with newlines, and takes feature, code and type from
      // the error seen while the joined text is still empty. For error A, info B and error C, the
      // value is A, a newline and C, with A's code.
      for (ErrorInfo error : errorBody.getStatus().getMessages()) {
        if (error.getType() == MessageLevel.error) {
          if (!message.equals(""))
            message += "\n";
          else {
            info.setFeature(error.getFeature());
            info.setCode(error.getCode());
            info.setType(error.getType());
          }

          message += error.getValue();
        }
      }

      if (!message.equals("")) {
        info.setValue(message);
      }

      // Thrown even when no error-level message matched, and then buildException falls back to the
      // default domain and code.
      throw buildException(info, httpCode);
    }

    super.checkResponse(response);
  }


  /**
   * An empty or null feature falls back to getErrorDomain() and a null code to getErrorCode(); the
   * HTTP status is passed on unchanged.
   */
  protected CPFRuntimeException buildException(ErrorInfo errorInfo, int httpCode) {
    final String domain = errorInfo.getFeature();
    final Integer errorCode = errorInfo.getCode();
    final String dom;
    if (domain == null || domain.isEmpty()) {
      dom = this.getErrorDomain();
    } else {
      dom = domain;
    }

    final Integer code;
    if (errorCode == null) {
      code = this.getErrorCode();
    } else {
      code = errorCode;
    }
    return new CPFRuntimeException(dom, code, errorInfo.getValue(), httpCode);
  }
}
