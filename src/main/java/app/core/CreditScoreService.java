package app.core;

import java.util.concurrent.Callable;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

@Metadata(d1 = {"\u00000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u000e\n\u0002\u0018\u0002\n\u0000\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\u000f\b\u0016\u0012\u0006\u0010\u0003\u001a\u00020\u0002¢\u0006\u0002\u0010\u0004B\u0007\b\u0016¢\u0006\u0002\u0010\u0005J\"\u0010\u0006\u001a\b\u0012\u0004\u0012\u00020\b0\u00072\u0006\u0010\t\u001a\u00020\n2\f\u0010\u000b\u001a\b\u0012\u0004\u0012\u00020\b0\fJ\"\u0010\r\u001a\b\u0012\u0004\u0012\u00020\u000e0\u00072\u0006\u0010\t\u001a\u00020\u000f2\f\u0010\u000b\u001a\b\u0012\u0004\u0012\u00020\u000e0\f¨\u0006\u0010"}, d2 = {"Lcom/lanmetec/mbank/creditscore/service/CreditScoreService;", "Lcom/lanmetec/cpf/service/android/callback/AndroidCallbackService;", "Lcom/lanmetec/mbank/creditscore/provider/CreditScoreProvider;", "provider", "(Lcom/lanmetec/mbank/creditscore/provider/CreditScoreProvider;)V", "()V", "getCreditScore", "Lcom/lanmetec/cpf/service/callback/Operation;", "Lcom/lanmetec/mbank/creditscore/model/response/CreditScoreResponse;", "request", "Lcom/lanmetec/mbank/creditscore/model/request/CreditScoreRequest;", "callback", "Lcom/lanmetec/cpf/core/async/Callback;", "getCreditScoreWebViewUrl", "", "Lcom/lanmetec/mbank/creditscore/model/request/CreditScoreWebViewRequest;", "mbank-credit-score-service_release"}, k = 1, mv = {1, 1, 15}, bv = {1, 0, 3})
public final class CreditScoreService extends AsyncCallFactory<CreditScoreProvider> {
 @NotNull
 public final Operation<CreditScoreResponse> getCreditScore(@NotNull CreditScoreRequest creditScoreRequest, @NotNull Callback<CreditScoreResponse> callback) {
  Intrinsics.checkParameterIsNotNull(creditScoreRequest, "request");
  Intrinsics.checkParameterIsNotNull(callback, "callback");
  Operation<CreditScoreResponse> launchOperation = launchOperation((Callable<CreditScoreResponse>) () -> getProvider().getCreditScore(creditScoreRequest), callback);
  Intrinsics.checkExpressionValueIsNotNull(launchOperation, "launchOperation({provide…Score(request)},callback)");
  return launchOperation;
 }

 @NotNull
 public final Operation<String> getCreditScoreWebViewUrl(@NotNull CreditScoreWebViewRequest creditScoreWebViewRequest, @NotNull Callback<String> callback) {
  Intrinsics.checkParameterIsNotNull(creditScoreWebViewRequest, "request");
  Intrinsics.checkParameterIsNotNull(callback, "callback");
  Operation<String> launchOperation = launchOperation((Callable<String>) () -> getProvider().getCreditScoreWebViewUrl(creditScoreWebViewRequest), callback);
  Intrinsics.checkExpressionValueIsNotNull(launchOperation, "launchOperation({provide…ewUrl(request)},callback)");
  return launchOperation;
 }

 public CreditScoreService(@NotNull CreditScoreProvider creditScoreProvider) {
  super(creditScoreProvider);
  Intrinsics.checkParameterIsNotNull(creditScoreProvider, "provider");
 }

 public CreditScoreService() {
 }
}
