/*
 * When the watched TextView leaves its window, this listener clears the invalidator on every table
 * row span in the view's text. It then unregisters itself and clears the scheduler tag, so the
 * view keeps neither.
 */
package o;

import android.view.View;
import android.widget.TextView;

final class DetachListener implements View.OnAttachStateChangeListener {
    private TextView textView;

    DetachListener(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        // Runs first, while the text and its spans are still on the view.
        PopupItemHelper.clearSpanReferences(textView);

        textView.removeOnAttachStateChangeListener(this);
        // remove tag
        textView.setTag(com.honda.hondaevents.R.id.markwon_tables_scheduler, null);
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
    }
}
