package com.priverio.rest.pojo;

/** The user's account information to change: the receipt email. */
public class UserAccountPojo {
    private final String receiptAccountEmail;

    public UserAccountPojo(String receiptAccountEmail) {
        this.receiptAccountEmail = receiptAccountEmail;
    }
}
