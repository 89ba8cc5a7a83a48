/*
 * Holds the details a user entered for registration; registerUser reads the package-private fields
 * directly instead of the getters.
 */
package com.priverio.registration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UserInfo {
    /**
     * Package-private, so code in the same package can read and change these fields.
     */
    String mEmail;
    String mReceiptEmail;
    String mFirstName;
    String mLastName;
    String mPassword;

    /**
     * Only the password is marked non-null; either email and both names may be null.
     */
    public UserInfo(@Nullable String email,
                    @Nullable String receiptEmail,
                    @Nullable String firstName,
                    @Nullable String lastName,
                    @NonNull String password) {
        mReceiptEmail = receiptEmail;
        mEmail = email;
        mFirstName = firstName;
        mLastName = lastName;
        mPassword = password;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getReceiptEmail() {
        return mReceiptEmail;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public String getLastName() {
        return mLastName;
    }

    public String getPassword() {
        return mPassword;
    }
}
