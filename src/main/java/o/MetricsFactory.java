package o;

public interface MetricsFactory {

    SpanEventSerializer create(SpanEventMapperWrapper wrapper);
}
