/*
 * Turns an HTML a tag into a link span built by the span builder registered for LinkElement, using
 * the tag's href as destination.
 */
package app;

import android.text.TextUtils;

import io.noties.markwon.core.CoreProps;

import java.util.Collection;
import java.util.Collections;

public final class LinkTagHandler extends TagSpanHandler {
    @Override
    public final Collection<String> supportedTagNames() {
        return Collections.singleton("a");
    }

    @Override
    public final Object createSpans(RenderConfiguration markwon, RenderProperties markdownBuilder, MarkupTag tag) {
        String str = (String)tag.attributes().get("href");
        // A missing or empty href gives no span.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        final SpanBuilder spanBuilder = markwon.spanBuilders.get(LinkElement.class);
        if (spanBuilder != null) {
            // The destination is put on the render properties before build is called with those
            // same properties.
            markdownBuilder.set(CoreProps.LINK_DESTINATION, str);
            return spanBuilder.build(markwon, markdownBuilder);
        }
        // No span when no builder is registered for LinkElement.
        return null;
    }
}
