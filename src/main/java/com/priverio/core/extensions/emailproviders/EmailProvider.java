/*
 * Names the two email providers, each with a lookup value and a package name, and maps a value
 * back to its constant.
 */
package com.priverio.core.extensions.emailproviders;

public enum EmailProvider {

    GMAIL("gmail", "com.priverio.gmail"),
    OUTLOOK("outlook", "com.priverio.outlook");

    private String mValue;
    private String mPackageName;

    EmailProvider(String value, String packageName){
        mValue = value;
        mPackageName = packageName;
    }

    public String getValue() {
        return mValue;
    }

    public String getPackageName(){
        return mPackageName;
    }

    /**
     * Exact, case-sensitive match: "gmail" gives GMAIL, while "Gmail", null or any other value
     * throws IllegalStateException.
     */
    public static EmailProvider fromValue(String value) {
        for (EmailProvider provider : values()) {
            if (provider.getValue().equals(value)) {
                return provider;
            }
        }
        throw new IllegalStateException(value + " not valid");
    }
}
