/*
 * Turns an HTTP failure into a CPFRuntimeException. It uses the feature and code from ErrorInfo
 * when present, and otherwise falls back to the error domain (also used for an empty feature) and
 * the HTTP status code.
 */
package app.core;

import com.lanmetec.cpf.core.exception.CPFRuntimeException;

import retrofit2.HttpException;

public class HttpErrorMapper extends BaseErrorMapper {
  protected CPFRuntimeException mapError(final ErrorInfo errorInfo, final HttpException e) {
    String feature = errorInfo.getFeature();
    Integer code = errorInfo.getCode();
    feature = feature == null || feature.isEmpty() ? getErrorDomain() : feature;
    code = code == null ? e.response().code() : code;
    return new CPFRuntimeException(feature, code, errorInfo.getValue(), e);
  }
}
