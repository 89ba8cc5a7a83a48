/*
 * Holds the email for a forgotten-password request; the constructor throws if the email is null.
 */
package com.priverio.oauthclient.model;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class ForgetPasswordBody {

    private final String email;
    public ForgetPasswordBody(@NotNull String email) {
        Intrinsics.checkParameterIsNotNull(email, "email");
        this.email = email;
    }
}
