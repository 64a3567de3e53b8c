/*
 * Decides which spans to keep: a root span is kept from its start once the NoopTracer's tracer
 * field is set, and other spans are kept only from depth threshold on. Sampling a root records
 * whether its scope tracer is a TraceWriter or NoopTracer, and shouldKeep then uses that flag to
 * switch off a WrappingTracer parent.
 */
package o;

public final class Config extends Sampler {
    private boolean hasTraceWriter;
    private final NoopTracer tracingInterceptor = new NoopTracer();

    private int threshold;

    public Config(int threshold) {
        this.threshold = threshold;
    }

    public final boolean shouldKeep(Tracer tracer) {
        if (this.hasTraceWriter) {
            Tracer parent = this.tracingInterceptor.getParent();
            if (parent instanceof WrappingTracer) {
                ((WrappingTracer) parent).enabled = false;
            }
        }
        return true;
    }

    public final Tracer getTracer() {
        return this.tracingInterceptor;
    }

    public final SamplingDecision sample(SpanContext spanContext) {
        if (spanContext.isRoot()) {
            if (this.tracingInterceptor.tracer == null) {
                return null;
            }
            Tracer tracer = spanContext.getScope().getTracer();
            this.hasTraceWriter = tracer instanceof TraceWriter ? true : tracer instanceof NoopTracer;
            return new KeepDecision(spanContext.getStart(), -1, false);
        } else if (spanContext.getDepth() < this.threshold) {
            return null;
        } else {
            // With threshold 3, a span at depth 4 and index 7 is kept with 10 as its second
            // argument.
            return new KeepDecision(-1, spanContext.getIndex() + this.threshold, false);
        }
    }

    public final boolean isEnabled() {
        return true;
    }
}
