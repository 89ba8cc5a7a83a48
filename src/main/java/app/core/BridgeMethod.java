package app.core;

import android.content.Context;

import com.fis.digitalpayments.sdk.core.BridgeException;

/**
 * Abstract bridge method.
 */
public abstract class BridgeMethod {

  // Reports the given arguments back to the responder as a flow message on a background thread.
  static void executeAsync(final BridgeMessage callContext,
      final BridgeResponder responder,
      final ErrorCode args) {
    // Each call starts its own thread, so the responder's onResult runs on that thread and not on
    // the caller's.
    new Thread(new Runnable() {
      @Override
      public void run() {
        // The arguments travel as a warning flow message, using the toString() output of args as
        // its text.
        FlowMessage flowMessage = FlowMessage.warning(args, args.toString());
        // The result keeps the call's callback and callback key, and the other fields are fixed to
        // null, null and false.
        BridgeResponse result =
            new BridgeResponse(callContext.getCallback(), null, null, callContext.getCallbackKey(),
                false, flowMessage);
        responder.onResult(result);
      }
    }).start();
  }


  protected void invoke(final String methodName, final PermissionRequest handlerContext,
      final android.content.Context context) {
    BridgeInvoker.invoke(methodName, handlerContext, context);
  }


  /**
   * Execute bridge method with provided arguments
   *
   * @param args the arguments passed to bridge method caller
   * @throws BridgeException implementing class could throw specific exception for specific case
   */
  public abstract void execute(BridgeMessage args,
      BridgeResponder bridgeResponder,
      android.content.Context context)
      throws BridgeException;

  /**
   * Return the framework method name
   *
   * @return name
   */
  public abstract String getName();
}
