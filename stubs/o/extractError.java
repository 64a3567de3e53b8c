// Stand-in for a synthetic class of Datadog SDK 1.x (not served) named after its extractError step, the list
// type of o/SpanEventMapperWrapper.getAll.
package o;

public class extractError {
}
