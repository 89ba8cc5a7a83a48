/*
 * Maps a mutable Kotlin property reference onto the static SensibillSDK.core field. It reports the
 * "core" name, SensibillSDK owner and getCore signature, while get and set touch the field itself.
 */
package com.priverio.core;

import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

// Property reference to SensibillSDK's core field.
final class SensibillSDK$removeTransactionDataObserver$1 extends MutablePropertyReference0 {
    SensibillSDK$removeTransactionDataObserver$1(SensibillSDK sensibillSDK) {
        super(sensibillSDK);
    }

    public String getName() {
        return "core";
    }

    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(SensibillSDK.class);
    }

    public String getSignature() {
        return "getCore()Lcom/priverio/core/SensibillCore;";
    }

    /**
     * Looks at the static field rather than the constructor's receiver. Null results in
     * UninitializedPropertyAccessException naming "core".
     */
    @Nullable
    public Object get() {
        SensibillCore currentCore = SensibillSDK.core;
        if (currentCore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("core");
        }
        return currentCore;
    }

    /**
     * Unchecked cast into the shared field; null clears it.
     */
    public void set(@Nullable Object obj) {
        SensibillSDK.core = (SensibillCore) obj;
    }
}
