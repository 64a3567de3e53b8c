// Stand-in for the Datadog SDK 1.x vital reader context (not served): the input o/VitalReaderFactory reads from.
package o;

public class ReaderContext {
    public Object input;
}
