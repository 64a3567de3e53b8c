/*
 * Produces a new StrikethroughSpan on every call, ignoring both the configuration and the render
 * properties.
 */
package o;

import android.text.style.StrikethroughSpan;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;

final class SpanFactory implements io.noties.markwon.SpanFactory {
    @Override
    public final Object getSpans(MarkwonConfiguration configuration, RenderProps registry) {
        return new StrikethroughSpan();
    }
}
