/*
 * Adapts the device service's untyped callback to two Kotlin functions. A successful response is
 * cast to DevicePasscodeResponse and its Passcode goes to the success function, while an exception
 * is passed unchanged to the failure function.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class LoadPasscodeCallback implements Callback {
  final Function1 success;
  final Function1 failure;

  LoadPasscodeCallback(Function1 success, Function1 failure) {
    this.success = success;
    this.failure = failure;
  }


  @Override
  public void onSuccess(Object result) {
    // Any other result type throws ClassCastException before either function runs.
    this.handleResponse((DevicePasscodeResponse)result);
  }

  public void handleResponse(@NotNull DevicePasscodeResponse result) {
    Intrinsics.checkNotNullParameter(result, "result");
    Function1 handler = this.success;
    Passcode passcode = result.getPasscode();
    // A response with a null passcode throws here, so success is not called.
    Intrinsics.checkNotNullExpressionValue(passcode, "result.passcode");
    handler.invoke(passcode);
  }

  @Override
  public void onFailure(@NotNull Exception e) {
    Intrinsics.checkNotNullParameter(e, "e");
    this.failure.invoke(e);
  }

}
