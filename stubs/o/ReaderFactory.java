// Stand-in for the Datadog SDK 1.x vital reader factory (not served) that o/VitalReaderFactory implements.
package o;

public interface ReaderFactory {
    Object create(ReaderContext context, ReaderOptions options);
}
