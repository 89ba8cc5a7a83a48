package app.core;

import android.os.Bundle;
import android.view.View;

import com.lanmetec.cpas.authentication.model.AuthenticationProcess;
import com.lanmetec.mbank.authentication.ui.di.Injection;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(
        d2 = {"Lcom/lanmetec/mbank/authentication/ui/presentation/stepup/StepUpTokenPromptFragment;",
                "Lcom/lanmetec/mbank/authentication/ui/presentation/TokenPromptFragment;",
                "()V", "flow", "Lcom/lanmetec/mbank/authentication/ui/common/AuthenticationFlow;",
                "getFlow", "()Lcom/lanmetec/mbank/authentication/ui/common/AuthenticationFlow;",
                "setFlow", "(Lcom/lanmetec/mbank/authentication/ui/common/AuthenticationFlow;)V",
                "callFinalAuthorize", "", "cancelButtonClicked", "onCreate", "savedInstanceState",
                "Landroid/os/Bundle;", "onSuccessResult", "response", "",
                "mbank-authentication-ui_release"},
        d1 = "\0*\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\0\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\t\u001a\u00020\nH\u0014J\b\u0010\u000b\u001a\u00020\nH\u0014J\u0012\u0010\f\u001a\u00020\n2\b\u0010\r\u001a\u0004\u0018\u00010\u000eH\u0016J\u0012\u0010\u000f\u001a\u00020\n2\b\u0010\u0010\u001a\u0004\u0018\u00010\u0011H\u0014R\u001a\u0010\u0003\u001a\u00020\u0004X\u0096\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\b\u00a8\u0006\u0012",
        bv = {1, 0, 3}, k = 1, mv = {1, 1, 15})
public final class StepUpTokenPromptFragment extends TokenPromptFragment {

    private HashMap viewCache;

    @NotNull
    private AuthenticationFlow flow = AuthenticationFlow.STEP_UP;

    @Override
    @NotNull
    public AuthenticationFlow getFlow() {
        return flow;
    }

    @Override
    public void setFlow(@NotNull AuthenticationFlow flow) {
        Intrinsics.checkParameterIsNotNull(flow, "<set-?>");
        this.flow = flow;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.mfaAuthenticationObject != null) {
            MfaAuthenticationObject mfaObject = this.mfaAuthenticationObject;
            Intrinsics.checkExpressionValueIsNotNull(mfaObject, "mfaAuthenticationObject");
            this.authenticationProcess = mfaObject.getAuthenticationProcess();
        }

    }

    @Override
    protected void cancelButtonClicked() {
        if (this.isInputReady()) {
            // Ask for confirmation before leaving the prompt
            show(
                    AuthenticationStrings.INSTANCE.getCANCEL(),
                    AuthenticationStrings.INSTANCE.getCANCEL_WARNING(),
                    new Function0() {
                        @Override
                        public Object invoke() {
                            this.cancel();
                            return Unit.INSTANCE;
                        }

                        public final void cancel() {
                            StepUpTokenPromptFragment.this.closePrompt();
                        }
                    },
                    null,
                    null,
                    AuthenticationStrings.INSTANCE.getYES(),
                    AuthenticationStrings.INSTANCE.getNO());
        } else {
            this.closePrompt();
        }
    }

    @Override
    protected void onSuccessResult(@Nullable Object response)
    {
        if (response instanceof AuthenticationResponse) {
            AuthenticationResponse authenticationResponse = (AuthenticationResponse) response;
            if (authenticationResponse.isAuthenticated()) {
                this.callFinalAuthorize();
            } else {
                Iterator iterator = authenticationResponse.getAuthenticationProcesses().entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    String nameSpace = (String) entry.getKey();
                    AuthenticationProcess process = (AuthenticationProcess) entry.getValue();
                    Intrinsics.checkExpressionValueIsNotNull(process, "process");
                    AuthenticationStepType type = AuthenticationStepType.fromStep(process.getStep());
                    if (Intrinsics.areEqual(nameSpace, "stepup_mfa_mbank")
                            || Intrinsics.areEqual(nameSpace, "mfa_mbank")
                            || Intrinsics.areEqual(nameSpace, "stepup_challenge_mbank")) {
                        AuthenticationProcess currentProcess = this.authenticationProcess;
                        Intrinsics.checkExpressionValueIsNotNull(currentProcess, "authenticationProcess");
                        process.setUserName(currentProcess.getUserName());
                        if (type != null) {
                            this.proceed(type.forFlow(AuthenticationFlow.STEP_UP),
                                    process,
                                    "step.up.flow");
                        }
                    }
                }
            }
        }
    }
    @Override
    protected void callFinalAuthorize() {
        String userName = Injection.INSTANCE.provideSessionManager().getUserId();
        AuthorizeRequest request = new AuthorizeRequest(userName);
        this.getMBankNavViewModel().showProgress();
        Injection.INSTANCE.provideAuthenticationManager().authenticate(
                request,
                new AuthenticationCallback() {
                    @Override
                    public void onSuccess() {
                        StepUpTokenPromptFragment.this.getMBankNavViewModel().hideProgress();
                        StepUpTokenPromptFragment fragment = StepUpTokenPromptFragment.this;
                        ViewHost host = (ViewHost) fragment;
                        MfaAuthenticationObject mfaObject = fragment.mfaAuthenticationObject;
                        MfaNavigationData navigationData = mfaObject != null ? mfaObject.createData(StepUpTokenPromptFragment.this.getContext()) : null;

                        SettingsHelper settingsHelper = Injection.INSTANCE.provideSettingsHelper();
                        (new StepUpAuthenticationCommand(host, navigationData, settingsHelper)).execute();
                    }

                    @Override
                    public void onError(@NotNull Exception exception)
                    {
                        Intrinsics.checkParameterIsNotNull(exception, "exception");
                        StepUpTokenPromptFragment.this.getMBankNavViewModel().hideProgress();
                        StepUpTokenPromptFragment.this.cancelAuthentication();
                    }
                }
        );

    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }
}
