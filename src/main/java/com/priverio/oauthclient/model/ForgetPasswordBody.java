package com.priverio.oauthclient.model;

import app.core.NotNullable;
import app.core.Intrinsics;

/**
 * Request body holding only the email; the field is final and has no setter.
 */
public final class ForgetPasswordBody {

    private final String email;
    public ForgetPasswordBody(@NotNullable String email) {
        Intrinsics.ᐝ(email, "email");
        this.email = email;
    }
}
