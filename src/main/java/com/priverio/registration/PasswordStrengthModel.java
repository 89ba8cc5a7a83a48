/*
 * Holds the server's password strength reply. Gson fills the three floats from min_strength,
 * max_strength and strength, and the getters return them unchanged.
 */
package com.priverio.registration;

import com.google.gson.annotations.SerializedName;

/**
 * Model class to represent password strength response from the server
 */
public class PasswordStrengthModel {
    @SerializedName("min_strength")
    private float mMinStrength;

    @SerializedName("max_strength")
    private float mMaxStrength;

    @SerializedName("strength")
    private float mStrength;

    public PasswordStrengthModel(float minStrength, float maxStrength, float strength) {
        mMinStrength = minStrength;
        mMaxStrength = maxStrength;
        mStrength = strength;
    }

    public float getMinStrength() {
        return mMinStrength;
    }

    public float getMaxStrength() {
        return mMaxStrength;
    }

    public float getStrength() {
        return mStrength;
    }

    @Override
    public String toString() {
        // Builds one line of debug text: the canonical class name followed by the three values,
        // for logging.
        return PasswordStrengthModel.class.getCanonicalName() + " min: " + mMinStrength + " max: " + mMaxStrength + " strenght: " + mStrength;
    }
}
