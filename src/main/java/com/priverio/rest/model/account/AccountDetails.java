package com.priverio.rest.model.account;

/** The email account that the receipt server created. */
public class AccountDetails extends AccountModel {
}
