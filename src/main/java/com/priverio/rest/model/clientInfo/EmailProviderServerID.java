package com.priverio.rest.model.clientInfo;

/** The receipt server's own ids for an email provider, handed to the provider's sign-in. */
public class EmailProviderServerID {
}
