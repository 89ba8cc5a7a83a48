/*
 * Handler that keeps only a weak reference to its MessageTarget and passes each message to that
 * target's dispatch.
 */
package app.core;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class WeakHandler extends Handler {
    private final WeakReference owner;

    public WeakHandler(MessageTarget owner) {
      this.owner = new WeakReference(owner);
   }

   @Override
   public final void handleMessage(Message message) {
      MessageTarget handler = (MessageTarget)this.owner.get();
      // Once the target has been collected, incoming messages are dropped.
      if(handler != null) {
         handler.dispatch(message);
      }

   }
}
