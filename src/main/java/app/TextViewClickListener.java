/*
 * Forwards each click to TextViewActions.handleClick with the TextView given at construction; the
 * clicked view passed to onClick is ignored.
 */
package app;

import android.view.View;
import android.widget.TextView;

public final class TextViewClickListener implements View.OnClickListener {
    private TextView textView;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TextViewActions.handleClick(this.textView);
    }

    public TextViewClickListener(TextView textView) {
        this.textView = textView;
    }
}
