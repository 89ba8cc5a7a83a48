/*
 * Request body for the temporary password reset; Gson maps the four fields to tempPassword,
 * password, credentialType and accessID.
 */
package com.priverio.registration;

import com.google.gson.annotations.SerializedName;

/**
 * Body for resetting a temporary password
 */
public class ResetTempPasswordBody {
    @SerializedName("tempPassword")
    private String mTempPassword;
    @SerializedName("password")
    private String mPassword;
    @SerializedName("credentialType")
    private String mCredentialType;
    @SerializedName("accessID")
    private String mAccessID;

    public ResetTempPasswordBody(String password, String temporaryPassword, String accessId) {
        mPassword = password;
        mTempPassword = temporaryPassword;
        mAccessID = accessId;
    }

    /**
     * Optional. Left unset, credentialType stays null and default Gson omits the key.
     */
    public void setCredentialType(String type){
        mCredentialType = type;
    }
}
