/*
 * Records Personal Finance events. Each call writes sanitized info lines and builds an MxLogEvent
 * tagged with a fixed package name. It can attach an error, with a message chosen by the error
 * code, and then passes the event to an activity logger that is created by reflection from the
 * caller's Context. logEvent is the form of logEventWithError that has no error.
 */
package app.core;

import android.content.Context;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PersonalFinanceLogger {
  private static Logger LOG = LoggerFactory.getLogger(PersonalFinanceLogger.class);

  public static final String MX_LOADED_EVENT = "MX_LOADED";

  private static String NOT_ENROLLED_MESSAGE =
      "The user is not authorized to use the Personal Finance feature because they have not enrolled";

  private static String LOAD_FAILED_MESSAGE = "The Personal Finance feature could not load.";

  private static String MX_PACKAGE = "com.lanmetec.mx";

  public static void logEvent(Context context, String event) {
    logEventWithError(context, event, null);
  }

  public static void logEventWithError(Context context, String event, Integer error) {
    LOG.info("Activity logging Starting");
    LOG.info(ErrorFormatter.sanitize(String.format("Event: %s", event)));

    MxLogEvent mxLogEvent = new MxLogEvent(event);
    mxLogEvent.setPackageName(MX_PACKAGE);

    if(error != null) {
      // Code 3001 gets the not-enrolled message; any other non-null code, such as 500, gets the
      // load-failed message.
      if(error == 3001) {
        mxLogEvent.addError("MX", error, NOT_ENROLLED_MESSAGE);
      }
      else {
        mxLogEvent.addError("MX", error, LOAD_FAILED_MESSAGE);
      }

      LOG.info(ErrorFormatter.sanitize(String.format("Error: %s", error)));
    }

    sendToLogger(context, mxLogEvent);
  }

  // Creates the activity logger reflectively and passes the event to it
  private static void sendToLogger(Context context, MxLogEvent mxLogEvent) {
    try {
      Object logger;
      try {
        logger = ((Class) ReflectiveLoader.invokeWithChar(0, 4, '\u7c30')).getDeclaredConstructor(Context.class).newInstance(context);
      }
      catch (Throwable e) {
        // Reflective calls wrap the exception they raise (for example in
        // InvocationTargetException), so the cause is rethrown to surface the real failure.
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }

      try {
        ((Class) ReflectiveLoader.invokeWithChar(0, 4, '\u7c30')).getMethod("ˏ", MxLogEvent.class).invoke(logger, mxLogEvent);
      }
      catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      LOG.info("Activity Logging Finished");
    }
    catch (Throwable e) {
      // Any failure, checked or unchecked, reaches the caller unwrapped, so callers of logEvent
      // must be ready for it.
      throw sneakyThrow(e);
    }
  }

  /**
   * The unchecked cast lets a checked Throwable be thrown without declaring it; the
   * RuntimeException return type only allows callers to write throw.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
