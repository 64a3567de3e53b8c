/*
 * A LabeledView whose three constructors each pass the same string, looked up from the context's
 * resources, as their final argument.
 */
package o;

import android.content.Context;
import android.util.AttributeSet;

public class TitledView extends LabeledView {
   public TitledView(Context context) {
      super(context, context.getResources().getString(2132017685));
   }

   public TitledView(Context context, AttributeSet attrs) {
      super(context, attrs, context.getResources().getString(2132017685));
   }

   public TitledView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr, context.getResources().getString(2132017685));
   }
}
