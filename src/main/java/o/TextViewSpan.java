/*
 * Marks a Spannable with a weak link back to the TextView that shows it, so code holding only the
 * text can find the view. attach removes any earlier markers first, so each text holds at most
 * one. getTextView reads the first marker.
 */
package o;

import android.text.Spannable;
import android.text.Spanned;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * This TextViewSpan is attached to the textView content
 *
 */
public class TextViewSpan {

    public static TextView getTextView(Spanned text) {
        final TextViewSpan[] spans = text.getSpans(0, text.length(), TextViewSpan.class);
        return spans != null && spans.length > 0
                ? spans[0].textView.get()
                : null;
    }

    public static void attach(Spannable text, TextView textView) {

        final TextViewSpan[] spans = text.getSpans(0, text.length(), TextViewSpan.class);
        if (spans != null) {
            for (TextViewSpan span : spans) {
                text.removeSpan(span);
            }
        }

        // Covers the whole text as inclusive at both ends, so the span also grows over text
        // inserted at either edge.
        text.setSpan(new TextViewSpan(textView), 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    }

    /**
     * Held weakly, so the span stored in the text does not keep the view alive.
     */
    private final WeakReference<TextView> textView;

    private TextViewSpan(TextView textView) {
        this.textView = new WeakReference<>(textView);
    }
}
