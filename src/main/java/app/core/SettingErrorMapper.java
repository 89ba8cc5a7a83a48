/*
 * Converts a raw Exception from the enable request into a SettingException with the setting-update
 * error code and the original message, then calls the stored failure function with it.
 */
package app.core;

import com.lanmetec.mbank.app.ui.support.settings.SettingException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

final class SettingErrorMapper extends Lambda implements Function1 {
  final Function1 failure;

  @Override
  public Object invoke(Object obj) {
    // The argument must be an Exception; anything else throws ClassCastException.
    this.mapError((Exception)obj);
    return Unit.INSTANCE;
  }


  public final void mapError(@NotNull Exception exception) {
    Intrinsics.checkNotNullParameter(exception, "exception");
    Function1 handler = this.failure;
    String message;
    // A null message is replaced by an empty string before the exception is built.
    SettingException error = new SettingException(SettingErrorCode.SETTING_UPDATE_ERROR, (message = exception.getMessage()) == null ? "" : message, false, 4, null);
    handler.invoke(error);
  }

  SettingErrorMapper(Function1 failure) {
    super(1);
    this.failure = failure;
  }

}
