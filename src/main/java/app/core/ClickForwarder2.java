/*
 * Passes each click, with the clicked view, on to its owner through the owner's static access$6900
 * method.
 */
package app.core;

import android.view.View;

class ClickForwarder2 implements View.OnClickListener {
   private final ClickOwner owner;

   public ClickForwarder2(ClickOwner owner) {
      this.owner = owner;
   }

   @Override
   public void onClick(View view) {
      ClickOwner.access$6900(this.owner, view);
   }
}
