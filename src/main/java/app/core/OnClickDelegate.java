/*
 * Forwards each click to the owner by passing the owner and clicked view to a static ClickOwner
 * method.
 */
package app.core;

import android.view.View;

class OnClickDelegate implements View.OnClickListener {
   private final ClickOwner owner;

   public OnClickDelegate(ClickOwner owner) {
      this.owner = owner;
   }

   @Override
   public void onClick(View v) {
      ClickOwner.access$6200(this.owner, v);
   }
}
