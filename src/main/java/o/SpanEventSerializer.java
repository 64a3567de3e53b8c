/*
 * Registers a TracingInterceptor$$ExternalSyntheticLambda0 callback under a string key.
 */
package o;

public interface SpanEventSerializer {
    void register(String key, TracingInterceptor$$ExternalSyntheticLambda0 callback);
}
