package o;

import android.text.style.StrikethroughSpan;

final class SpanFactory implements NodeSpanFactory {
    @Override
    public final Object getSpans(MarkdownConfiguration configuration, RenderProps registry) {
        // A fresh span per call, because one span object can be attached to only one range.
        return new StrikethroughSpan();
    }
}
