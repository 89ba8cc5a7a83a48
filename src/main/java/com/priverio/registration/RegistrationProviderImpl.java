/*
 * Carries out each registration request through a RegistrationApi and reports the outcome to the
 * caller's callback. Each request is enqueued, so results arrive later on Retrofit's callback
 * executor, not before the method returns; the one exception is an email rejected locally. The
 * methods that take a token send it as "Bearer " plus the token in the Authorization header. Every
 * callback is null-checked, so a null callback just drops the result. The strength and
 * availability checks report failures through the shared onError helper, while user creation and
 * password reset pass a text message to hasFailed.
 */
package com.priverio.registration;

import android.util.Log;
import android.util.Patterns;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.JsonObject;

import java.io.IOException;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.Retrofit;

import okhttp3.OkHttpClient;

/**
 * Implementation of the Registration Provider
 */
public class RegistrationProviderImpl implements RegistrationProvider {
    /**
     * Set only by the constructors and used by every request method.
     */
    private RegistrationApi mRegistrationApi;

    // Json keys
    private static String JSON_KEY_ID = "id";

    /**
     * Key whose boolean value answers both the email and the username availability checks.
     */
    private static String JSON_KEY_AVAILABLE = "available";

    // Auth type
    private static String AUTH_BEARER = "Bearer";

    /**
     * Constructor
     *
     * @param registrationApi - user registration api
     */
    public RegistrationProviderImpl(@NonNull RegistrationApi registrationApi) {
        // Uses the given API as is; this constructor adds no HTTP client or converter.
        mRegistrationApi = registrationApi;
    }

    /**
     * Builds its own API from a base URL; Retrofit requires basePath to be a valid URL that ends
     * with "/", or baseUrl throws.
     */
    public RegistrationProviderImpl(@NonNull String basePath) {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Added as a network interceptor, Stetho sees each request as it goes over the wire.
        builder.networkInterceptors().add(new StethoInterceptor());
        // The Gson converter turns body classes into JSON, and replies into JsonObject or
        // PasswordStrengthModel.
        mRegistrationApi = new Retrofit.Builder()
                .baseUrl(basePath)
                .addConverterFactory(GsonConverterFactory.create())
                .client(builder.build())
                .build()
                .create(RegistrationApi.class);
    }

    @Override
    public void registerUser(String token, String credentialType,
                             UserInfo userInfo, String accessId,
                             final UserCreationCallback callback) {
        // Copies UserInfo into the request body; the password travels as accessSecret. userInfo
        // must not be null, because its fields are read directly.
        UserBody userBody = new UserBody();
        userBody.setAccessId(accessId);
        userBody.setEmail(userInfo.mEmail);
        userBody.setFirstName(userInfo.mFirstName);
        userBody.setLastName(userInfo.mLastName);
        userBody.setAccessSecret(userInfo.mPassword);
        userBody.setCredentialType(credentialType);
        userBody.setReceiptAccountEmail(userInfo.mReceiptEmail);

        mRegistrationApi.registerUser(AUTH_BEARER + " " + token, userBody)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                        // isSuccessful means a 2xx status, but only a body that holds "id" counts
                        // as a created user.
                        if (response.isSuccessful()) {
                            JsonObject responseObject = response.body();
                            if (responseObject != null && responseObject.has(JSON_KEY_ID)) {
                                if (callback != null) {
                                    callback.onCreated(responseObject.get(JSON_KEY_ID).getAsString());
                                }
                            } else if (callback != null) {
                                // A 2xx reply without an id reports the body's JSON text, or the
                                // HTTP status message when the body is empty.
                                final String message = response.message();
                                callback.hasFailed(responseObject != null ? responseObject.toString() : message);
                            }
                        } else if (callback != null) {
                            // For a non-2xx reply, the raw error body text becomes the failure
                            // message; if it is absent or can't be read, the exception's stack
                            // trace is sent instead.
                            try {
                                callback.hasFailed(response.errorBody().string());
                            } catch (IOException | NullPointerException ex) {
                                callback.hasFailed(Log.getStackTraceString(ex));
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                        if (callback != null) {
                            // Network or conversion failures report the full stack trace as text.
                            callback.hasFailed(Log.getStackTraceString(t));
                        }
                    }
                });
    }

    /**
     * Shared failure path for the strength and availability checks; a null callback is ignored.
     */
    private void onError(BaseError callback) {
        if (callback != null) {
            callback.onError();
        }
    }

    @Override
    public void checkPasswordStrength(String password, String credentialType, final PasswordStrengthCallback callback) {
        // Sent without an Authorization header. credentialType goes out as the checkType field.
        mRegistrationApi.checkPasswordStrength(new PasswordStrengthBody(password, credentialType))
                .enqueue(new Callback<PasswordStrengthModel>() {
                    @Override
                    public void onResponse(@NonNull Call<PasswordStrengthModel> call, @NonNull Response<PasswordStrengthModel> response) {
                        if (response.isSuccessful()) {
                            // A 2xx reply with an empty body still calls onStrengthChecked,
                            // passing null.
                            final PasswordStrengthModel passwordStrengthModel = response.body();
                            if (callback != null) {
                                callback.onStrengthChecked(passwordStrengthModel);
                            }
                        } else {
                            // Any non-2xx status gives only onError, with no detail.
                            onError(callback);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<PasswordStrengthModel> call, @NonNull Throwable t) {
                        onError(callback);
                    }
                });
    }

    @Override
    public void checkEmailAvailability(String token, String email,
                                       final AvailabilityCallback callback) {
        // Text that fails Android's email pattern is rejected before any request. In that case
        // onError runs synchronously, before this method returns.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            if (callback != null) {
                onError(callback);
            }
            return;
        }

        mRegistrationApi.checkEmailAvailability(AUTH_BEARER + " " + token, email)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                        JsonObject jsonObject;
                        if (response.isSuccessful()) {
                            jsonObject = response.body();
                            // Only a 2xx body that holds "available" reaches
                            // onAvailabilityChecked; the value is read with getAsBoolean.
                            if (jsonObject != null && jsonObject.has(JSON_KEY_AVAILABLE) && callback != null) {
                                callback.onAvailabilityChecked(jsonObject.get(JSON_KEY_AVAILABLE).getAsBoolean());
                                return;
                            }
                        }

                        // Every other outcome ends here: a non-2xx status, an empty body, a
                        // missing key or a null callback.
                        onError(callback);
                    }

                    @Override
                    public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                        onError(callback);
                    }
                });
    }

    @Override
    public void checkUsernameAvailability(String token, String username,
                                          @Nullable String credentialType,
                                          final AvailabilityCallback callback) {
        // credentialType may be null, and Retrofit then leaves that query parameter out of the
        // URL.
        mRegistrationApi.checkUsernameAvailability(AUTH_BEARER + " " + token, username, credentialType)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                        JsonObject jsonObject;
                        if (response.isSuccessful()) {
                            jsonObject = response.body();
                            // Same decision as the email check: a 2xx reply with an "available"
                            // key, otherwise onError.
                            if (jsonObject != null && jsonObject.has(JSON_KEY_AVAILABLE) && callback != null) {
                                callback.onAvailabilityChecked(jsonObject.get(JSON_KEY_AVAILABLE).getAsBoolean());
                                return;
                            }
                        }

                        onError(callback);
                    }

                    @Override
                    public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                        onError(callback);
                    }
                });
    }

    @Override
    public void resetTemporaryPassword(@Body ResetTempPasswordBody passwordBody, final ResetTemporaryPasswordCallback callback) {
        // Sent without an Authorization header; the body goes out as given.
        mRegistrationApi.resetTemporaryPassword(passwordBody).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                if (response.isSuccessful() && callback != null) {
                    callback.onResetPassword();
                } else if (callback != null) {
                    // The failure text carries the status code, for example "failed to reset
                    // password 400" for a 400 reply.
                    callback.hasFailed("failed to reset password " + response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                // Passes the throwable's message, which can be null.
                if (callback != null)
                    callback.hasFailed(t.getMessage());
            }
        });
    }

}
