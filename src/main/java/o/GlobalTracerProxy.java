package o;

public final class GlobalTracerProxy implements Tracer {

    private static final GlobalTracerProxy INSTANCE = new GlobalTracerProxy();

    private static volatile Tracer delegate = DefaultTracer.INSTANCE;

    private static volatile boolean registered = false;

    private GlobalTracerProxy() {
    }

    public static Tracer getInstance() {
        return INSTANCE;
    }

    public static boolean isRegistered() {
        return registered;
    }

    @Override
    public Tracer.SpanBuilder buildSpan(String operationName) {
        return delegate.buildSpan(operationName);
    }

    @Override
    public <C> void inject(SpanContext spanContext, Format<C> format, C carrier) {
        delegate.inject(spanContext, format, carrier);
    }

    @Override
    public <C> SpanContext extract(Format<C> format, C carrier) {
        return delegate.extract(format, carrier);
    }

    @Override
    public Span activeSpan() {
        return delegate.activeSpan();
    }

    @Override
    public void close() {
        delegate.close();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("GlobalTracer")
                .append('{').append(delegate).append('}');
        return builder.toString();
    }
}
