/*
 * EditText that, when built with attributes, replaces its android:text and android:hint with the
 * strings ye.a returns for their resource ids. The context-only constructor skips this step. The
 * attribute constructors let the superclass apply the attributes first, then overwrite text and
 * hint. The style lookup uses defStyleAttr, or 0 for the two-argument form.
 */
package o;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.pspdfkit.internal.ye;

public class LocalizedHintView extends androidx.appcompat.widget.AppCompatEditText {
   public LocalizedHintView(Context context) {
      super(context);
   }

   private void setLocalizedTextAndHint(Context context, AttributeSet attrs, int defStyleAttr) {
      if (attrs != null) {
         // Index 0 is text and index 1 is hint, following the order of this attribute array.
         TypedArray array = context.getTheme().obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.hint}, defStyleAttr, 0);
         // getResourceId gives -1 when the attribute is absent or holds a literal string rather
         // than a resource, so in that case the text the superclass set stays.
         int textResourceId = array.getResourceId(0, -1);
         String localized;
         if (textResourceId >= 0) {
            localized = ye.a(context, textResourceId, this);
            this.setText(localized);
         }

         int hintResourceId = array.getResourceId(1, -1);
         if (hintResourceId >= 0) {
            localized = ye.a(context, hintResourceId, this);
            this.setHint(localized);
         }

         // Recycled only after both reads; the TypedArray must not be touched after this call.
         array.recycle();
      }
   }

   public LocalizedHintView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.setLocalizedTextAndHint(context, attrs, 0);
   }

   public LocalizedHintView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.setLocalizedTextAndHint(context, attrs, defStyleAttr);
   }
}
