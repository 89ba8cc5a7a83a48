/*
 * Request body that Gson serializes for the password strength check. The one-argument constructor
 * leaves checkType null, and default Gson then omits that key.
 */
package com.priverio.registration;

import com.google.gson.annotations.SerializedName;

public class PasswordStrengthBody {
    @SerializedName("password")
    private String mPassword;
    @SerializedName("checkType")
    private String mCheckType;

    public PasswordStrengthBody(String password) {
        mPassword = password;
    }

    public PasswordStrengthBody(String password, String type) {
        mPassword = password;
        mCheckType = type;
    }


}
