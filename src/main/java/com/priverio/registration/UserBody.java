/*
 * Plain carrier of the user-creation request. RegistrationProviderImpl fills it through the
 * setters, and Gson serializes it. Each field's JSON key comes from its SerializedName annotation,
 * not the field name. The getters and setters store and return values unchanged, with no checks.
 */
package com.priverio.registration;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body used in user creation
 */
public class UserBody implements Serializable {
    /**
     * The JSON key is spelled accessID, with a capital ID.
     */
    @SerializedName("accessID")
    private String mAccessId;
    /**
     * Holds the user's password, copied from UserInfo by registerUser.
     */
    @SerializedName("accessSecret")
    private String mAccessSecret;
    @SerializedName("email")
    private String mEmail;
    @SerializedName("credentialType")
    private String mCredentialType;
    /**
     * Copied from UserInfo's receipt email; a null value stays null, and default Gson then leaves
     * the key out.
     */
    @SerializedName("receiptAccountEmail")
    private String mReceiptAccountEmail;
    @SerializedName("firstName")
    private String mFirstName;
    @SerializedName("lastName")
    private String mLastName;

    public String getAccessId() {
        return mAccessId;
    }

    public void setAccessId(String accessId) {
        mAccessId = accessId;
    }

    public String getAccessSecret() {
        return mAccessSecret;
    }

    public void setAccessSecret(String accessSecret) {
        mAccessSecret = accessSecret;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public String getCredentialType() {
        return mCredentialType;
    }

    public void setCredentialType(String credentialType) {
        mCredentialType = credentialType;
    }

    public String getReceiptAccountEmail() {
        return mReceiptAccountEmail;
    }

    public void setReceiptAccountEmail(String receiptAccountEmail) {
        mReceiptAccountEmail = receiptAccountEmail;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public void setFirstName(String firstName) {
        mFirstName = firstName;
    }

    public String getLastName() {
        return mLastName;
    }

    public void setLastName(String lastName) {
        mLastName = lastName;
    }
}
