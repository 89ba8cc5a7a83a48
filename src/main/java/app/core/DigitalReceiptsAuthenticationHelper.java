package app.core;

import android.content.Context;

import com.lanmetec.mbank.digitalreceipts.plugins.DigitalReceiptsPlugin;
import com.lanmetec.mbank.digitalreceipts.service.DigitalReceiptsService;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d2 = {"Lcom/lanmetec/mbank/digitalreceipts/support/helper/DigitalReceiptsAuthenticationHelper;", "", "()V",
        "authenticationComplete", "", "authenticationToken",
        "Lcom/lanmetec/mbank/digitalreceipts/model/entity/AuthenticationTokenEntity;", "getAuthenticationToken",
        "()Lcom/lanmetec/mbank/digitalreceipts/model/entity/AuthenticationTokenEntity;", "setAuthenticationToken",
        "(Lcom/lanmetec/mbank/digitalreceipts/model/entity/AuthenticationTokenEntity;)V", "digitalReceiptsService",
        "Lcom/lanmetec/mbank/digitalreceipts/service/DigitalReceiptsService;", "authenticateAndInitSdk", "", "context",
        "Landroid/content/Context;", "digitalReceiptsPlugin",
        "Lcom/lanmetec/mbank/digitalreceipts/plugins/DigitalReceiptsPlugin;", "successAuthCallback",
        "Lkotlin/Function0;", "failureAuthCallback", "Lkotlin/Function1;", "Ljava/lang/Exception;",
        "Lkotlin/Exception;", "Lkotlin/ParameterName;", "name", "e", "getAuthenticationTokenRequest",
        "Lcom/lanmetec/mbank/digitalreceipts/model/request/GetAuthenticationTokenRequest;", "isAuthenticationComplete",
        "mbank-digital-receipts-service_release"}, d1 = "\0T\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002JO\u0010\r\u001a\u00020\u000e2\u0006\u0010\u000f\u001a\u00020\u00102\u0006\u0010\u0011\u001a\u00020\u00122\f\u0010\u0013\u001a\b\u0012\u0004\u0012\u00020\u000e0\u00142)\u0010\u0015\u001a%\u0012\u001b\u0012\u0019\u0018\u00010\u0017j\u0004\u0018\u0001`\u0018\u00a2\u0006\f\b\u0019\u0012\b\b\u001a\u0012\u0004\b\b(\u001b\u0012\u0004\u0012\u00020\u000e0\u0016J\b\u0010\u001c\u001a\u00020\u001dH\u0002J\u0006\u0010\u001e\u001a\u00020\u0004R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001c\u0010\u0005\u001a\u0004\u0018\u00010\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0007\u0010\b\"\u0004\b\t\u0010\nR\u0010\u0010\u000b\u001a\u0004\u0018\u00010\fX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u001f", bv = {1,
        0, 3}, k = 1, mv = {1, 1, 15})
public final class DigitalReceiptsAuthenticationHelper {
    private static boolean authenticationComplete;
    @Nullable
    private static AuthenticationTokenEntity authenticationToken;
    public static final DigitalReceiptsAuthenticationHelper instance = new DigitalReceiptsAuthenticationHelper();
    private static DigitalReceiptsService digitalReceiptsService = PluginRegistry.getInstance().getPlugin(DigitalReceiptsService.class);

    private DigitalReceiptsAuthenticationHelper() {}

    // Static access to the private completion flag for the authentication callbacks
    public static final void setAuthenticationComplete(DigitalReceiptsAuthenticationHelper helper, boolean complete) {
        authenticationComplete = complete;
    }

    public static final boolean getAuthenticationComplete(DigitalReceiptsAuthenticationHelper helper) {
        return authenticationComplete;
    }

    @Nullable
    public final AuthenticationTokenEntity getAuthenticationToken() {
        return authenticationToken;
    }

    public final void setAuthenticationToken(@Nullable AuthenticationTokenEntity token) {
        authenticationToken = token;
    }

    public final boolean isAuthenticationComplete() {
        return authenticationComplete;
    }

    public final void authenticateAndInitSdk(@NotNull Context context, @NotNull final DigitalReceiptsPlugin digitalReceiptsPlugin, @NotNull final Function0<Unit> successAuthCallback, @NotNull final Function1<? super Exception, Unit> failureAuthCallback) {

        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(digitalReceiptsPlugin, "digitalReceiptsPlugin");
        Intrinsics.checkParameterIsNotNull(successAuthCallback, "successAuthCallback");
        Intrinsics.checkParameterIsNotNull(failureAuthCallback, "failureAuthCallback");
        if (!authenticationComplete) {
            GetAuthenticationTokenRequest request = getAuthenticationTokenRequest();
            DigitalReceiptsService digitalReceiptsService = DigitalReceiptsAuthenticationHelper.digitalReceiptsService;
            if (digitalReceiptsService != null) {
                digitalReceiptsService.getReceipts(request,
                        new AuthenticateAndInitCallback(failureAuthCallback, digitalReceiptsPlugin, context, successAuthCallback));

            }

        }

    }

    private final GetAuthenticationTokenRequest getAuthenticationTokenRequest() {
        GetAuthenticationTokenRequest request = new GetAuthenticationTokenRequest();
        request.setOrgCode(AppUtils.getOrgCode());
        request.setEndpointUrl(AppConfig.getInstance().getString("mbank.digitalreceipts.endpoint", null));
        request.setClientKey(AppConfig.getInstance().getString("mbank.digitalreceipts.clientkey", null));
        request.setClientSecret(AppConfig.getInstance().getString("mbank.digitalreceipts.clientsecret", null));
        request.setCredentialType(AppConfig.getInstance().getString("mbank.digitalreceipts.credential.type", null));
        request.setRedirectUri(AppConfig.getInstance().getString("mbank.digitalreceipts.redirect", null));
        return request;
    }
}
