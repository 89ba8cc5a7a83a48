package com.priverio.registration;

import com.google.gson.JsonObject;

import retrofit2.http.Body;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Api for user registration
 */
public interface RegistrationApi {
    /**
     * Header name for calls that need a client token; the provider sends it as "Bearer " followed
     * by the token.
     */
    String AUTHORIZATION_HEADER = "Authorization";

    /**
     * Register user
     *
     * @param authorization - authorization header
     * @param userBody      - Request body
     * @return - response
     */
    @POST("users")
    Call<JsonObject> registerUser(@Header(AUTHORIZATION_HEADER) String authorization,
                                  @Body UserBody userBody);

    /**
     * Check availability of email
     *
     * @param authorization - authorization header
     * @param email         - email to check
     */
    @GET("users/emailAvailability")
    Call<JsonObject> checkEmailAvailability(@Header(AUTHORIZATION_HEADER) String authorization,
                                            @Query("email") String email);

    /**
     * Check availability of username
     *
     * @param authorization  - authorization
     * @param username       - desired username
     * @param credentialType - credential type to be used for
     */
    @GET("users/usernameAvailability")
    Call<JsonObject> checkUsernameAvailability(@Header(AUTHORIZATION_HEADER) String authorization,
                                               @Query("username") String username,
                                               @Query("credentialType") String credentialType);

    /**
     * Unlike registration and the availability checks, this call takes no Authorization header.
     */
    @POST("users/passwordStrength")
    Call<PasswordStrengthModel> checkPasswordStrength(@Body PasswordStrengthBody passwordStrengthBody);

    /**
     * Uses PUT on a lowercase path. The provider ignores the response body and looks only at the
     * status code.
     */
    @PUT("users/resettemppassword")
    Call<JsonObject> resetTemporaryPassword(@Body ResetTempPasswordBody passwordBody);
}
