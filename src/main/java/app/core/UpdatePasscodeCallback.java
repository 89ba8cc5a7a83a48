/*
 * Adapts the device service's typed callback to two Kotlin functions. A successful response is
 * unwrapped to its Passcode for the success function, and an exception goes unchanged to the
 * failure function.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class UpdatePasscodeCallback implements Callback<DevicePasscodeResponse> {
  final Function1 success;
  final Function1 failure;


  UpdatePasscodeCallback(Function1 success, Function1 failure) {
    this.success = success;
    this.failure = failure;
  }

  @Override
  public void onSuccess(@NotNull DevicePasscodeResponse result) {
    Intrinsics.checkNotNullParameter(result, "result");
    Function1 handler = this.success;
    Passcode passcode = result.getPasscode();
    // Throws when the response has no passcode, and success is then skipped.
    Intrinsics.checkNotNullExpressionValue(passcode, "result.passcode");
    handler.invoke(passcode);
  }

  @Override
  public void onFailure(@NotNull Exception e) {
    Intrinsics.checkNotNullParameter(e, "e");
    this.failure.invoke(e);
  }
}
