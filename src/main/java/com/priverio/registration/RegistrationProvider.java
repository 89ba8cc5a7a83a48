package com.priverio.registration;

import androidx.annotation.Nullable;

import retrofit2.http.Body;

/**
 * A provider interface for user registration
 */
public interface RegistrationProvider {

    /**
     * Callback for checks that have a true/false answer to them
     */
    interface AvailabilityCallback extends BaseError {
        /**
         * Callback for an availability check
         *
         * @param available - true if available, false otherwise
         */
        void onAvailabilityChecked(boolean available);
    }

    /**
     * Callback for checkPasswordStrength; a failure arrives through onError with no detail.
     */
    interface PasswordStrengthCallback extends BaseError {
        /**
         * The model is passed on without a null check, so it may be null if a successful response
         * had no body.
         */
        void onStrengthChecked(PasswordStrengthModel model);
    }

    /**
     * Shared failure hook with no arguments. Callers cannot tell a network failure from a rejected
     * request or a badly formed email.
     */
    interface BaseError {
        void onError();
    }

    /**
     * Callback for user creation
     */
    interface UserCreationCallback {
        /**
         * Return the User ID that was assigned on resource creation
         *
         * @param userId - ID of the created user
         */
        void onCreated(String userId);

        /**
         * Receives the raw error body, the response JSON when no id came back, the status message,
         * or a stack trace as text.
         */
        void hasFailed(String error);
    }

    /**
     * Callback for resetTemporaryPassword; success carries no data.
     */
    interface ResetTemporaryPasswordCallback {

        void onResetPassword();

        /**
         * Receives "failed to reset password" plus the HTTP status code, or the exception message,
         * which may be null.
         */
        void hasFailed(String error);
    }

    /**
     * Register user
     *
     * @param credentialType  - type of credential used
     * @param userInfo        - basic information about the user
     * @param accessId        - access ID of the user
     * @param callback        - callback to determine success or failure of the action
     * @param token - client access token
     */
    void registerUser(String token,
                      String credentialType,
                      UserInfo userInfo,
                      String accessId,
                      UserCreationCallback callback);

    /**
     * Check the strength of a password
     *
     * @param credentialType - type of the check
     * @param password       - text of the password
     * @param callback       - final Callback
     */
    void checkPasswordStrength(String password, String credentialType,
                               PasswordStrengthCallback callback);

    /**
     * Check if email address is available (also includes validation)
     *
     * @param email    - email to check
     * @param callback - final callback
     */
    void checkEmailAvailability(String token, String email,
                                AvailabilityCallback callback);

    /**
     * Check if a certain username is available
     *
     * @param username       - username to check
     * @param credentialType - credential to login
     * @param callback       - final callback
     */
    void checkUsernameAvailability(String token, String username,
                                   @Nullable String credentialType,
                                   AvailabilityCallback callback);

    /**
     * Reset temporary password
     *
     * @param passwordBody - body containing new password and temporary password
     * @param callback     - final callback
     */
    void resetTemporaryPassword(@Body ResetTempPasswordBody passwordBody, ResetTemporaryPasswordCallback callback);
}
