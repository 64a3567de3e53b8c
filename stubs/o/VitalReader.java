// Stand-in for the Datadog SDK 1.x vital reader (not served) that o/VitalReaderFactory makes over its input.
package o;

public class VitalReader {
    public VitalReader(Object input) {
    }
}
