package o;

import android.widget.TextView;

import io.noties.markwon.ext.tables.TableRowSpan;

/**
 * Implementation of {@link TableRowSpan.Invalidator} that re-applies the text of the TextView
 * via {@link TextView#setText(CharSequence)}, posted as a {@link Runnable}.
 */
final class AttachCallback implements TableRowSpan.Invalidator, Runnable {
    private TextView textView;
    private Runnable runnable;

    AttachCallback(TextView textView) {
        this.textView = textView;
        // The same instance is posted and removed, so removeCallbacks matches an earlier post.
        this.runnable = this;
    }

    @Override
    public final void invalidate() {
        // Removing first means repeated invalidations before the post runs trigger setText only
        // once.
        textView.removeCallbacks(runnable);
        textView.post(runnable);
    }

    @Override
    public final void run() {
        // Setting the same text again makes the view lay out and redraw its spans.
        textView.setText(textView.getText());
    }
}
