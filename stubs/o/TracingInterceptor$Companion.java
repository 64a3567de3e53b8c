// Stand-in for the companion of Datadog SDK 1.x's TracingInterceptor (not served), the entry type
// o/SpanEventMapperWrapper looks up.
package o;

public class TracingInterceptor$Companion {
}
