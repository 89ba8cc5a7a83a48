package app.core;

import android.content.Context;

import com.lanmetec.mbank.digitalreceipts.plugins.DigitalReceiptsPlugin;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d2 = {
                "com/lanmetec/mbank/digitalreceipts/support/helper/DigitalReceiptsAuthenticationHelper$authenticateAndInitSdk$1",
                "Lcom/lanmetec/cpf/core/async/Callback;",
                "Lcom/lanmetec/mbank/digitalreceipts/model/response/GetAuthenticationTokenResponse;", "onFailure",
                "", "e", "Ljava/lang/Exception;", "Lkotlin/Exception;", "onSuccess", "result",
                "mbank-digital-receipts-service_release"
        }, d1 = "\0!\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003*\u0001\0\b\n\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001J\u0018\u0010\u0003\u001a\u00020\u00042\u000e\u0010\u0005\u001a\n\u0018\u00010\u0006j\u0004\u0018\u0001`\u0007H\u0016J\u0012\u0010\b\u001a\u00020\u00042\b\u0010\t\u001a\u0004\u0018\u00010\u0002H\u0016\u00a8\u0006\n", bv = {1,
        0, 3}, k = 1, mv = {1, 1, 15})
public final class AuthenticateAndInitCallback implements Callback<GetAuthenticationTokenResponse> {
    final Function1<? super Exception, Unit> failureAuthCallback;
    final DigitalReceiptsPlugin digitalReceiptsPlugin;
    final Context context;
    final Function0<Unit> successAuthCallback;
    AuthenticateAndInitCallback(Function1<? super Exception, Unit> failureAuthCallback,
                                DigitalReceiptsPlugin plugin,
                                Context context,
    Function0<Unit> successAuthCallback) {
            this.failureAuthCallback = failureAuthCallback;
            digitalReceiptsPlugin = plugin;
            this.context = context;
            this.successAuthCallback = successAuthCallback;
            }

    @Override
    public void onFailure(@Nullable Exception e) {
        DigitalReceiptsAuthenticationHelper.setAuthenticationComplete(DigitalReceiptsAuthenticationHelper.instance, false);
        DigitalReceiptsAuthenticationHelper.instance.setAuthenticationToken((AuthenticationTokenEntity)null);
        failureAuthCallback.invoke(e);
    }

    @Override
    public void onSuccess(@Nullable GetAuthenticationTokenResponse result) {
        DigitalReceiptsAuthenticationHelper.instance.setAuthenticationToken(result != null ? result.getAuthenticationToken() : null);

        AuthenticationTokenEntity authenticationToken = DigitalReceiptsAuthenticationHelper.instance.getAuthenticationToken();
        if (authenticationToken != null) {
        digitalReceiptsPlugin.initSdk(
        context,
        authenticationToken,
        new SDKStatusCallback() {

    @Override
    public void onStatusChanged(@NotNull SDKInitializationStatus status) {
    Intrinsics.checkParameterIsNotNull(status, "status");
    if (status instanceof SDKInitializationStatus.SDKInitializationCompleted) {
    DigitalReceiptsAuthenticationHelper.setAuthenticationComplete(DigitalReceiptsAuthenticationHelper.instance, true);
    AuthenticateAndInitCallback.this.successAuthCallback.invoke();
    } else if (status instanceof SDKInitializationStatus.SDKInitializationFailed) {
    DigitalReceiptsAuthenticationHelper.setAuthenticationComplete(DigitalReceiptsAuthenticationHelper.instance, false);
    AuthenticateAndInitCallback.this.failureAuthCallback.invoke(new Exception("Failed to Start the SDK"));
    }

    }

    },
    new DefaultSdkConfigHandler(), new ReceiptStatusForwarder(), new ReceiptEventTracker(context));
    } else {
    DigitalReceiptsAuthenticationHelper.setAuthenticationComplete(DigitalReceiptsAuthenticationHelper.instance, false);
    failureAuthCallback.invoke(new Exception("No authentication token received"));
    }

    }
    }
