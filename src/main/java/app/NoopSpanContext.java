/*
 * Span handle that does nothing: finish is empty, each setter returns this so chained calls keep
 * working, context is always EmptySpanContext.INSTANCE and toString reads NoopSpan.
 */
package app;

import java.util.Map;

final class NoopSpanContext implements SpanHandle {
    @Override // app.SpanHandle
    public final void finish() {
    }

    NoopSpanContext() {
    }

    @Override // app.SpanHandle
    public final SpanContext context() {
        return EmptySpanContext.INSTANCE;
    }

    @Override // app.SpanHandle
    public final SpanContext$Companion addAttributes(Map attributes) {
        return this;
    }

    @Override // app.SpanHandle
    public final SpanContext$Companion setTag(String key, String value) {
        return this;
    }

    @Override // app.SpanHandle
    public final SpanContext$Companion setTag(String key, Number value) {
        return this;
    }

    public final String toString() {
        return "NoopSpan";
    }
}
