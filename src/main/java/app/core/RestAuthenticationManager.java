package app.core;

import com.lanmetec.cpas.authentication.model.AuthenticationProcess;
import java.util.Map;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d2 = {"Lcom/lanmetec/mbank/authentication/ui/manager/remote/RestAuthenticationManager;", "Lcom/lanmetec/mbank/authentication/ui/manager/AuthenticationManager;", "service", "Lcom/lanmetec/cpas/authentication/service/AuthenticationService;", "(Lcom/lanmetec/cpas/authentication/service/AuthenticationService;)V", "getService", "()Lcom/lanmetec/cpas/authentication/service/AuthenticationService;", "authenticate", "", "request", "Lcom/lanmetec/mbank/authentication/ui/manager/models/MBankAuthenticationRequest;", "callback", "Lcom/lanmetec/mbank/authentication/ui/manager/models/AuthenticationListener;", "finalAuthorize", "Lcom/lanmetec/mbank/authentication/ui/manager/models/MBankAuthorizationRequest;", "Lcom/lanmetec/mbank/authentication/ui/manager/models/FinalAuthorizationListener;", "registerDevice", "success", "Lkotlin/Function0;", "error", "Lkotlin/Function1;", "Ljava/lang/Exception;", "Lkotlin/ParameterName;", "name", "exception", "revokeAuthentication", "startAuthentication", "Lcom/lanmetec/mbank/authentication/ui/manager/models/StartAuthenticationListener;", "startAuthorize", "Lcom/lanmetec/mbank/authentication/ui/manager/models/StartAuthorizationListener;", "mbank-authentication-ui_release"}, d1 = "\0R\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u000f\u0012\b\u0010\u0002\u001a\u0004\u0018\u00010\u0003\u00a2\u0006\u0002\u0010\u0004J\u001a\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\n2\b\u0010\u000b\u001a\u0004\u0018\u00010\fH\u0016J\u001a\u0010\r\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\u000e2\b\u0010\u000b\u001a\u0004\u0018\u00010\u000fH\u0016J=\u0010\u0010\u001a\u00020\b2\u000e\u0010\u0011\u001a\n\u0012\u0004\u0012\u00020\b\u0018\u00010\u00122#\u0010\u0013\u001a\u001f\u0012\u0013\u0012\u00110\u0015\u00a2\u0006\f\b\u0016\u0012\b\b\u0017\u0012\u0004\b\b(\u0018\u0012\u0004\u0012\u00020\b\u0018\u00010\u0014H\u0016J\u0018\u0010\u0019\u001a\u00020\b2\u000e\u0010\u000b\u001a\n\u0012\u0004\u0012\u00020\b\u0018\u00010\u0012H\u0016J\u001a\u0010\u001a\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\n2\b\u0010\u000b\u001a\u0004\u0018\u00010\u001bH\u0016J\u0012\u0010\u001c\u001a\u00020\b2\b\u0010\u000b\u001a\u0004\u0018\u00010\u001dH\u0016R\u0013\u0010\u0002\u001a\u0004\u0018\u00010\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u001e", bv = {1, 0, 3}, k = 1, mv = {1, 1, 15})
public final class RestAuthenticationManager implements AuthenticationManager {

    @Nullable private final AuthenticationService service;

    public RestAuthenticationManager(@Nullable AuthenticationService service) {
        this.service = service;
    }

    @Nullable
    public final AuthenticationService getService() {
        return this.service;
    }

    @Override
    public void startAuthorize(@Nullable final StartAuthorizationListener callback) {
        ImplicitAuthRequest implicitRequest = new ImplicitAuthRequest();

        AuthenticationService authService = this.service;
        if (authService != null) {
            authService.startAuthorize(implicitRequest, new Callback<AuthorizationResponse>() {
                    @Override
                    public void onSuccess(@Nullable AuthorizationResponse response) {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Exception e) {
                        Intrinsics.checkNotNullParameter(e, "e");
                        if (callback != null) {
                            callback.onFailure(e);
                        }
                    }
            });
        }
    }

    @Override
    public void finalAuthorize(@NotNull MBankAuthorizationRequest request,
                               @Nullable final FinalAuthorizationListener callback) {
        Intrinsics.checkNotNullParameter(request, "request");
        ImplicitAuthRequest implicitRequest = new ImplicitAuthRequest();
        implicitRequest.setData(request.getData());

        AuthenticationService authService = this.service;
        if (authService != null) {
            authService.finishAuthorize(implicitRequest, new Callback<AuthorizationResponse>() {
                    @Override
                    public void onSuccess(@Nullable AuthorizationResponse response) {
                        AuthPassthruDetails map;
                        if (response != null) {
                            map = response.getMetadata();
                        } else {
                            map = null;
                        }
                        AttributeIndex.getInstance().load(map);
                        if (response != null) {
                            DigitalSession session = DigitalSession.get();
                            Intrinsics.checkNotNullExpressionValue(session, "DigitalSession.get()");
                            response.setSessionToken(session.getToken());
                        }
                        try {
                            if (response != null) {
                                response.finish();
                            }

                            if (callback != null) {
                                callback.onSuccess();
                            }
                        }
                        catch (Exception e) {
                            if (callback != null) {
                                callback.onFailure(e);
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Exception e) {
                        Intrinsics.checkNotNullParameter(e, "e");
                        if (callback != null) {
                            callback.onFailure(e);
                        }
                    }
            });
        }
    }

    @Override
    public void startAuthentication(@NotNull MBankAuthenticationRequest request,
                                    @Nullable final StartAuthenticationListener callback) {
        Intrinsics.checkNotNullParameter(request, "request");

        AuthRequest authRequest = new AuthRequest();
        authRequest.setSessionId(request.getStepId());
        authRequest.setValue(request.getValue());
        authRequest.setPassthruDetails(request.getParameters());
        AuthenticationService authService   = this.service;
        if (authService != null) {
            authService.startAuthentication(authRequest, new Callback<AuthenticationResponse>() {
                    @Override
                    public void onSuccess(@NotNull AuthenticationResponse result) {
                        Intrinsics.checkNotNullParameter(result, "result");
                        boolean authenticated = result.isAuthenticated();
                        Map<String, AuthenticationProcess> authenticationProcesses = result.getAuthenticationProcesses();
                        Intrinsics.checkNotNullExpressionValue(authenticationProcesses,
                                        "result.authenticationProcesses");
                        AuthPassthruDetails metadata = result.getMetadata();
                        Intrinsics.checkNotNullExpressionValue(metadata, "result.metadata");
                        MBankAuthenticationResponse response = new MBankAuthenticationResponse(authenticated,
                                        authenticationProcesses, metadata);
                        if (callback != null) {
                            callback.onSuccess(response);
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Exception e) {
                        Intrinsics.checkNotNullParameter(e, "e");
                        if (callback != null) {
                            callback.onFailure(e);
                        }
                    }
            });
        }
    }

    @Override
    public void authenticate(@NotNull MBankAuthenticationRequest request,
                             @Nullable final AuthenticationListener callback) {
        Intrinsics.checkNotNullParameter(request, "request");

        AuthRequest authRequest = new AuthRequest();
        authRequest.setValue(request.getValue());
        authRequest.setKey(request.getKey());
        AuthenticationService authService = this.service;
        if (authService != null) {
            authService.authenticate(authRequest, new Callback<AuthenticationResponse>() {
                    @Override
                    public void onSuccess(@NotNull AuthenticationResponse result) {
                        Intrinsics.checkNotNullParameter(result, "result");
                        boolean authenticated = result.isAuthenticated();
                        Map<String, AuthenticationProcess> authenticationProcesses= result.getAuthenticationProcesses();
                        Intrinsics.checkNotNullExpressionValue(authenticationProcesses,
                                        "result.authenticationProcesses");
                        AuthPassthruDetails metadata = result.getMetadata();
                        Intrinsics.checkNotNullExpressionValue(metadata, "result.metadata");
                        MBankAuthenticationResponse response= new MBankAuthenticationResponse(authenticated,
                                        authenticationProcesses, metadata);

                        if (callback != null) {
                            callback.onStart();
                        }

                        if (result.isAuthenticated()) {
                            if (callback != null) {
                                callback.onAuthenticated();
                            }
                        }
                        else if (callback != null) {
                            callback.onNotAuthenticated(response);
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Exception e) {
                        Intrinsics.checkNotNullParameter(e, "e");
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }
            });
        }
    }

    @Override
    public void registerDevice(@Nullable final Function0<Unit> success,
                               @Nullable final Function1<? super Exception, Unit> error) {
        BackgroundTask task = new BackgroundTask(DeviceRegistrationCallable.INSTANCE, new Callback<Unit>() {
                @Override
                public void onSuccess(@Nullable Unit result) {
                    if (success != null) {
                        Unit unit = (Unit) success.invoke();
                    }
                }

                @Override
                public void onFailure(@NotNull Exception e) {
                    Intrinsics.checkNotNullParameter(e, "e");
                    if (error != null) {
                        Unit unit = (Unit) error.invoke(e);
                    }
                }
        });
        Void[] voidArr = new Void[0];
        task.execute(voidArr);
    }

    @Override
    public void revokeAuthentication(@Nullable final Function0<Unit> success) {
        AuthenticationService authService = this.service;
        if (authService != null) {
            authService.revokeAuthentication(new TouchRequest(), new Callback<RevokeAuthenticationResponse>() {
                    @Override
                    public void onSuccess(@Nullable RevokeAuthenticationResponse result) {
                        if (success != null) {
                            Unit unit = (Unit) success.invoke();
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Exception e) {
                        Intrinsics.checkNotNullParameter(e, "e");
                        if (success != null) {
                            Unit unit = (Unit) success.invoke();
                        }
                    }
            });
        }
    }

    /**
     * Touches the session at the server: onSuccess while it lives, onError once it has ended.
     */
    @Override
    public void verifySession(@NotNull final AuthenticationCallback callback) {
        new BackgroundTask<TouchResponse>(new java.util.concurrent.Callable<TouchResponse>() {
            @Override
            public TouchResponse call() {
                return PluginRegistry.getInstance().getPlugin(RequestFactory.class).createHandler(new TouchRequest());
            }
        }, new Callback<TouchResponse>() {
            @Override
            public void onSuccess(@Nullable TouchResponse result) {
                callback.onSuccess();
            }

            @Override
            public void onFailure(@NotNull Exception e) {
                callback.onError(e);
            }
        }).execute();
    }

    /**
     * Posts the step's inputs to its address: complete when the server answers "Authenticated",
     * else the next step it names.
     */
    @Override
    public void nextAuthenticationStep(@NotNull AuthenticationStepRequest request,
                                       @Nullable final AuthenticationListener listener) {
        AuthRequest authRequest = new AuthRequest();
        authRequest.setNext(request.getStepId());
        java.util.HashMap<String, String> inputs = new java.util.HashMap<String, String>();
        if (request.getStepInputData() != null) {
            for (Map.Entry<String, Object> input : request.getStepInputData().entrySet()) {
                inputs.put(input.getKey(), String.valueOf(input.getValue()));
            }
        }
        authRequest.setStepInputValues(inputs);
        if (this.service != null) {
            this.service.authenticate(authRequest, new Callback<AuthenticationResponse>() {
                @Override
                public void onSuccess(@NotNull AuthenticationResponse result) {
                    if (listener == null) {
                        return;
                    }
                    if (result.isAuthenticated()) {
                        listener.onAuthenticationComplete();
                    } else {
                        listener.onNewAuthenticationStep(new MBankAuthenticationResponse(false,
                                result.getAuthenticationProcesses(), result.getMetadata()));
                    }
                }

                @Override
                public void onFailure(@NotNull Exception e) {
                    if (listener != null) {
                        listener.onAuthenticationError(e);
                    }
                }
            });
        }
    }
}
