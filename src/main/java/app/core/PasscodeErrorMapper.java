/*
 * Maps an Exception from the remote disable path into a SettingException with the setting-update
 * error code, then passes it to the caller's failure function.
 */
package app.core;

import com.lanmetec.mbank.app.ui.support.settings.SettingException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

final class PasscodeErrorMapper extends Lambda implements Function1 {
  final Function1 failure;

  @Override
  public Object invoke(Object obj) {
    // A non-Exception argument throws ClassCastException before mapping.
    this.mapError((Exception)obj);
    return Unit.INSTANCE;
  }


  public final void mapError(@NotNull Exception exception) {
    Intrinsics.checkNotNullParameter(exception, "exception");
    Function1 handler = this.failure;
    String message;
    // When getMessage() is null the SettingException gets an empty message instead, so handlers
    // never receive null text.
    SettingException error = new SettingException(SettingErrorCode.SETTING_UPDATE_ERROR, (message = exception.getMessage()) == null ? "" : message, false, 4, null);
    handler.invoke(error);
  }

  PasscodeErrorMapper(Function1 failure) {
    super(1);
    this.failure = failure;
  }

}
