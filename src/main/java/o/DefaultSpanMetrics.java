package o;

final class DefaultSpanMetrics implements MetricsFactory {

    @Override
    public final SpanEventSerializer create(SpanEventMapperWrapper wrapper) {
        return new DatadogTree(wrapper);
    }
}
