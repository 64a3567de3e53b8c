/*
 * A LinearLayout subclass with only the code and XML-inflation constructors, adding no behaviour
 * of its own.
 */
package views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Root of the row_event layout. */
public class RowEventRootLayout extends LinearLayout {
    public RowEventRootLayout(Context context) {
        super(context);
    }

    public RowEventRootLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
