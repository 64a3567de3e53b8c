// Stand-in for a synthetic callback class of Datadog SDK 1.x's TracingInterceptor (not served), the type
// o/SpanEventSerializer registers.
package o;

public class TracingInterceptor$$ExternalSyntheticLambda0 {
}
