/*
 * Wraps a Retrofit response of raw body and exposes its status, message, headers, body and
 * underlying OkHttp response.
 */
package app.core;

import okhttp3.Headers;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * A service answer with its body unread, whatever its status.
 */
public class RetrofitResponse<T> {
    private final Response<ResponseBody> response;

    RetrofitResponse(Response<ResponseBody> response) {
        this.response = response;
    }

    public int code() {
        return response.code();
    }

    public String message() {
        return response.message();
    }

    public Headers headers() {
        return response.headers();
    }

    public boolean isSuccessful() {
        return response.isSuccessful();
    }

    public ResponseBody body() {
        // On a failed status the error body is returned instead, so check isSuccessful or code
        // before parsing it.
        return response.isSuccessful() ? response.body() : response.errorBody();
    }

    public okhttp3.Response raw() {
        return response.raw();
    }
}
