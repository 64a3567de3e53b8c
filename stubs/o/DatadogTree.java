// Stand-in for the Datadog SDK 1.x span serializer (not served) that o/DefaultSpanMetrics makes: keeps each
// registered callback under its key, a later one replacing an earlier.
package o;

import java.util.HashMap;
import java.util.Map;

public final class DatadogTree implements SpanEventSerializer {
    final Map<String, TracingInterceptor$$ExternalSyntheticLambda0> callbacks = new HashMap<>();

    public DatadogTree(SpanEventMapperWrapper wrapper) {
    }

    @Override
    public void register(String key, TracingInterceptor$$ExternalSyntheticLambda0 callback) {
        callbacks.put(key, callback);
    }
}
