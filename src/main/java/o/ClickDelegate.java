/*
 * Forwards every click on a View to ClickTarget.handleClick, passing the target supplied at
 * construction.
 */
package o;

import android.view.View;

public final class ClickDelegate implements View.OnClickListener {
   private ClickTarget target;

   public ClickDelegate(ClickTarget target) {
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      ClickTarget.handleClick(this.target);
   }
}
