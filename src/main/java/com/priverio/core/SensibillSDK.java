/*
 * Keeps one process-wide SensibillCore in a static field and forwards each SensibillCore call to
 * it through the INSTANCE singleton. initialize builds a dependency component from the
 * initializer's context, environment, pinning flag and token provider, registers it with
 * CoreDaggerWrapper, takes the core from it and keeps the initializer. start runs the core and
 * requests a token so that the setup can be saved. restore rebuilds everything from that saved
 * setup. Until initialize sets the field, reads fall back to null, false or STOPPED.
 */
package com.priverio.core;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.priverio.core.module.ContextModule;
import com.priverio.core.module.NetworkModule;
import com.priverio.rest.network.DefaultEnvironment;
import com.priverio.rest.network.SBEnvironment;
import com.priverio.rest.network.SSLPinning;
import com.priverio.tokenprovider.TokenProvider;

import app.core.ExceptionLogger;

@SuppressLint("StaticFieldLeak")
public final class SensibillSDK implements SensibillCore {
    public static final SensibillSDK INSTANCE = new SensibillSDK();

    static SensibillCore core;
    static Initializer initializer;

    private SensibillSDK() {
    }

    /**
     * Assigns the field before calling core.initialize, so the field already holds the new core
     * while it initializes, and still holds it if that call throws.
     */
    private synchronized void initialize(CoreComponent coreComponent, Initializer initializer) {
        core = coreComponent.sensibillCore();
        ExceptionLogger.log(core.toString());
        core.initialize(initializer);
    }

    @VisibleForTesting
    public synchronized void initialize(@NonNull Initializer initializer, @NonNull CoreComponent coreComponent) {
        // Always throws, whatever the arguments, so this overload never installs a component.
        throw new IllegalStateException("#initialize(initializer, daggerComponent) only for testing and in Debug Mode.");
    }

    private CoreComponent createCoreComponent(Context context, SBEnvironment environment, boolean isCertificatePinningEnabled, TokenProvider tokenProvider) {
        // Only DefaultEnvironment is accepted. Any other SBEnvironment throws
        // IllegalStateException before a component or core is made.
        if (environment instanceof DefaultEnvironment) {
            return DaggerCoreComponent.builder().contextModule(new ContextModule(context)).networkModule(new NetworkModule(environment, new SSLPinning(isCertificatePinningEnabled), tokenProvider)).build();
        }
        throw new IllegalStateException("Not valid environment class for release build, it must use:" + DefaultEnvironment.class.getSimpleName());
    }

    @Override // com.priverio.core.SensibillCore
    public synchronized void initialize(@NonNull Initializer initializer) {
        // The component is registered before the core initializes, and the initializer is stored
        // last. If createCoreComponent throws, the previous core, component and initializer stay
        // in place.
        CoreComponent coreComponent = createCoreComponent(initializer.getContext(), initializer.getEnvironment(), initializer.isCertificatePinningEnabled(), initializer.getTokenProvider());
        CoreDaggerWrapper.initComponent(coreComponent);
        initialize(coreComponent, initializer);
        SensibillSDK.initializer = initializer;
    }

    @Override // com.priverio.core.SensibillCore
    public synchronized void start(@NonNull String userIdentifier, @NonNull final SDKStartup callBack) {
        // An IllegalStateException from the core or from the component lookup reaches callBack as
        // SDK_NOT_INITIALIZED with its message instead of propagating.
        try {
            if (core != null) {
                core.start(userIdentifier, callBack);
                // Uses the component registered by initialize. A token is requested only after
                // core.start returns, and only if the component supplies a provider.
                TokenProvider tokenProvider = CoreDaggerWrapper.getComponent().tokenProvider();
                if (tokenProvider != null) {
                    tokenProvider.provideTokenReplacement(null, userIdentifier, new TokenProvider.OnTokenProviderListener() {
                        @Override // com.priverio.tokenprovider.TokenProvider.OnTokenProviderListener
                        public void onTokenProvided(@NonNull String accessToken) {
                            // Reads the static initializer when the token arrives, not when start
                            // was called, and saves host, pinning flag, token and user identifier
                            // for restore.
                            RestorableInitializer.saveRestorableInitiliazer(SensibillSDK.initializer.getContext(), SensibillSDK.initializer.getEnvironment().getHostName(), SensibillSDK.initializer.isCertificatePinningEnabled(), accessToken, userIdentifier);
                        }

                        @Override // com.priverio.tokenprovider.TokenProvider.OnTokenProviderListener
                        public void onFailed(@NonNull String message) {
                            ExceptionLogger.log(message, new Object[0]);
                        }
                    });
                }
            } else {
                callBack.onSDKFailed(LoginError.SDK_NOT_INITIALIZED, "SDK is not initialized");
            }
        } catch (IllegalStateException ex) {
            callBack.onSDKFailed(LoginError.SDK_NOT_INITIALIZED, ex.getMessage());
        }
    }

    @Override // com.priverio.core.SensibillCore
    @Nullable
    public String getUserIdentifier() {
        if (core != null) {
            return core.getUserIdentifier();
        }
        return null;
    }

    @Override // com.priverio.core.SensibillCore
    public synchronized boolean restore(@NonNull Context context) {
        // Rebuilds only when there is no core or it is STOPPED. For example, before any initialize
        // the field is null, so the saved setup is loaded; a core in any other state returns false
        // at once.
        if (core == null || core.getState() == CoreState.STOPPED) {
            DefaultEnvironment defaultEnvironment;
            SimpleInitializer restorableInitiliazer = RestorableInitializer.loadRestorableInitiliazer(context);
            // Returns false, leaving the field untouched, if there is no saved setup or it has no
            // DefaultEnvironment.
            if (restorableInitiliazer == null || (defaultEnvironment = restorableInitiliazer.getDefaultEnvironment()) == null) {
                return false;
            }
            // Goes through the public initialize, so a fresh component is registered and the field
            // holds the new core before restore is delegated to it.
            initialize(new InitializationBuilder(context, defaultEnvironment).authTokenProvider(restorableInitiliazer.getTokenProvider()).build());
            return core.restore(context);
        }
        return false;
    }

    @Override // com.priverio.core.SensibillCore
    public synchronized void release() {
        // The field stays set after release, so later calls still forward to the released core
        // instead of taking the null branches.
        if (core != null) {
            core.release();
            CoreDaggerWrapper.release();
        }
    }

    @Override // com.priverio.core.SensibillCore
    @NonNull
    public CoreState getState() {
        return core == null ? CoreState.STOPPED : core.getState();
    }

    @Override // com.priverio.core.SensibillCore
    @Nullable
    public Session getSession() {
        if (core != null) {
            return core.getSession();
        }
        return null;
    }

    @Override // com.priverio.core.SensibillCore
    public boolean addTransactionDataObserver(@NonNull TransactionDataObserver transactionDataObserver) {
        // Each add or remove below returns the core's answer, or false when there is no core, so
        // false alone does not say which case applied.
        if (core != null) {
            return core.addTransactionDataObserver(transactionDataObserver);
        }
        return false;
    }

    @Override // com.priverio.core.SensibillCore
    public boolean removeTransactionDataObserver(@NonNull TransactionDataObserver transactionDataObserver) {
        if (core != null) {
            return core.removeTransactionDataObserver(transactionDataObserver);
        }
        return false;
    }

    @Override // com.priverio.core.SensibillCore
    public boolean addReceiptDataObserver(@NonNull ReceiptDataObserver receiptDataObserver) {
        if (core != null) {
            return core.addReceiptDataObserver(receiptDataObserver);
        }
        return false;
    }

    @Override // com.priverio.core.SensibillCore
    public boolean removeReceiptDataObserver(@NonNull ReceiptDataObserver receiptDataObserver) {
        if (core != null) {
            return core.removeReceiptDataObserver(receiptDataObserver);
        }
        return false;
    }

    @Override // com.priverio.core.SensibillCore
    public boolean addSDKErrorObserver(@NonNull SDKErrorObserver sdkErrorObserver) {
        if (core != null) {
            return core.addSDKErrorObserver(sdkErrorObserver);
        }
        return false;
    }

    @Override // com.priverio.core.SensibillCore
    public boolean removeSDKErrorObserver(@NonNull SDKErrorObserver sdkErrorObserver) {
        if (core != null) {
            return core.removeSDKErrorObserver(sdkErrorObserver);
        }
        return false;
    }
}
