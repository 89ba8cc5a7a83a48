package app.core;

import android.content.Context;

import com.lanmetec.mbank.digitalreceipts.plugins.TransactionStatusListener;
import com.lanmetec.mbank.sensibill.sdk.support.SensibillSdkException;
import com.priverio.core.InitializationBuilder;
import com.priverio.core.Initializer;
import com.priverio.core.SDKStartup;
import com.priverio.core.analytic.OnTrackEventListener;
import com.priverio.core.configuration.FunctionalConfiguration;
import com.priverio.rest.network.DefaultEnvironment;
import com.priverio.tokenprovider.TokenProvider;
import com.priverio.transactionmatcher.ExternalAccountTransaction;
import com.priverio.transactionmatcher.TransactionMatcher;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(
        mv = {1, 1, 15},
        bv = {1, 0, 3},
        k = 1,
        d1 = {"\u0000\\\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002¢\u0006\u0002\u0010\u0002J\u001a\u0010\u0003\u001a\u0004\u0018\u00010\u00042\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\bH\u0002J\n\u0010\t\u001a\u0004\u0018\u00010\nH\u0002J\b\u0010\u000b\u001a\u00020\fH\u0002J*\u0010\r\u001a\u00020\u000e2\u0006\u0010\u0005\u001a\u00020\u00062\b\u0010\u000f\u001a\u0004\u0018\u00010\u00102\b\u0010\u0011\u001a\u0004\u0018\u00010\u00122\u0006\u0010\u0007\u001a\u00020\bJ\u0018\u0010\u0013\u001a\u00020\u000e2\b\u0010\u0014\u001a\u0004\u0018\u00010\u00152\u0006\u0010\u0016\u001a\u00020\u0017J.\u0010\u0018\u001a\u00020\u000e2\u0006\u0010\u0005\u001a\u00020\u00062\b\u0010\u0019\u001a\u0004\u0018\u00010\u00152\f\u0010\u001a\u001a\b\u0012\u0004\u0012\u00020\u001c0\u001b2\u0006\u0010\u001d\u001a\u00020\u001e¨\u0006\u001f"},
        d2 = {"Lcom/lanmetec/mbank/sensibill/sdk/SensibillSdkAdapter;", "", "()V", "getInitializer", "Lcom/priverio/core/Initializer;", "context", "Landroid/content/Context;", "eventListener", "Lcom/lanmetec/mbank/digitalreceipts/plugins/DigitalReceiptsEventListener;", "getSdkDefaultEnvironment", "Lcom/priverio/rest/network/DefaultEnvironment;", "priveRioConfiguration", "Lcom/priverio/core/configuration/FunctionalConfiguration;", "initSensibillSDK", "", "transactionStatusListener", "Lcom/lanmetec/mbank/digitalreceipts/plugins/TransactionStatusListener;", "receiptStatusListener", "Lcom/lanmetec/mbank/digitalreceipts/plugins/ReceiptStatusListener;", "loginSdk", "uniqueUserId", "", "sdkStartup", "Lcom/priverio/core/SDKStartup;", "matchTransactions", "accessToken", "transactions", "", "Lcom/priverio/transactionmatcher/ExternalAccountTransaction;", "transactionMatcherListener", "Lcom/priverio/transactionmatcher/TransactionMatcher$TransactionMatcherListener;", "mbank-sensibill-sdk_release"}
)
public final class SensibillSdkAdapter {
    public static final SensibillSdkAdapter instance;

    public final void initSensibillSDK(@NotNull Context context,
                                       @Nullable TransactionStatusListener transactionStatusListener,
                                       @Nullable ReceiptStatusListener receiptStatusListener,
                                       @NotNull DigitalReceiptsEventListener eventListener) throws SensibillSdkException {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(eventListener, "eventListener");

        if (!SensibillSdkManager.INSTANCE.isInitialized()) {
            Initializer initializer = this.getInitializer(context, eventListener);
            if (initializer != null) {
                SensibillSdkManager.INSTANCE.initialize(initializer, transactionStatusListener, receiptStatusListener);
            }
        }

    }

    public final void loginSdk(@Nullable String uniqueUserId,
                               @NotNull SDKStartup sdkStartup) throws SensibillSdkException {
        Intrinsics.checkParameterIsNotNull(sdkStartup, "sdkStartup");
        SensibillSdkManager.INSTANCE.login(uniqueUserId, sdkStartup);
    }

    public final void matchTransactions(@NotNull Context context,
                                        @Nullable String accessToken,
                                        @NotNull List<? extends ExternalAccountTransaction> transactions,
                                        @NotNull TransactionMatcher.TransactionMatcherListener transactionMatcherListener) throws SensibillSdkException {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(transactions, "transactions");
        Intrinsics.checkParameterIsNotNull(transactionMatcherListener, "transactionMatcherListener");
        SensibillSdkManager sdkManager = SensibillSdkManager.INSTANCE;
        DefaultEnvironment environment = this.getSdkDefaultEnvironment();
        if (environment == null) {
            Intrinsics.throwNpe();
        }

        sdkManager.matchTransactions(context, environment, accessToken, transactions, transactionMatcherListener);
    }

    private final Initializer getInitializer(Context context, DigitalReceiptsEventListener eventListener) {
        DefaultEnvironment sdkDefaultEnvironment = this.getSdkDefaultEnvironment();
        if (sdkDefaultEnvironment != null) {
            InitializationBuilder builder = new InitializationBuilder(context.getApplicationContext(), sdkDefaultEnvironment);
            builder.authTokenProvider(new SensibillTokenProvider());
            builder.configuration(instance.priveRioConfiguration());
            builder.onTrackEventListener(new TrackEventListener(context, eventListener));
            return builder.build();
        } else {
            return null;
        }
    }

    private final DefaultEnvironment getSdkDefaultEnvironment() {
        String endpoint = AppConfig.getInstance().getValue("mbank.digitalreceipts.endpoint");
        DefaultEnvironment[] environments;
        int count = (environments = DefaultEnvironment.values()).length;

        for(int i = 0; i < count; ++i) {
            DefaultEnvironment it = environments[i];
            if (Intrinsics.areEqual(it.getBaseUrl(), endpoint)) {
                return it;
            }
        }

        return null;
    }

    private final FunctionalConfiguration priveRioConfiguration() {
        FunctionalConfiguration config = new FunctionalConfiguration();
        config.setFunctionalConfiguration(FunctionalConfigurationProvider.INSTANCE.getFunctionalConfiguration());
        return config;
    }

    private SensibillSdkAdapter() {
    }

    static {
        SensibillSdkAdapter adapter = new SensibillSdkAdapter();
        instance = adapter;
    }
}
