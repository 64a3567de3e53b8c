/*
 * TextView that, when inflated with attributes outside edit mode, replaces its android:text with
 * the string ye.a returns for that resource id. The context-only constructor leaves the text
 * alone.
 */
package o;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.pspdfkit.internal.ye;

public class LocalizedTextView extends androidx.appcompat.widget.AppCompatTextView {
   public LocalizedTextView(Context context) {
      super(context);
   }

   private void setLocalizedTextFromAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
      // In edit mode the superclass text is kept and ye.a is never called.
      if (attrs != null && !this.isInEditMode()) {
         TypedArray array = context.getTheme().obtainStyledAttributes(attrs, new int[]{android.R.attr.text}, defStyleAttr, 0);
         // -1 means text is missing or is a literal string, so the superclass text stays as it is.
         int resourceId = array.getResourceId(0, -1);
         if (resourceId >= 0) {
            String text = ye.a(context, resourceId, this);
            this.setText(text);
         }

         array.recycle();
      }
   }

   public LocalizedTextView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.setLocalizedTextFromAttributes(context, attrs, 0);
   }

   public LocalizedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.setLocalizedTextFromAttributes(context, attrs, defStyleAttr);
   }
}
