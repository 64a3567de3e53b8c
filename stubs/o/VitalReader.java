// Stand-in for the Datadog SDK 1.x vital reader (not served) that o/VitalReaderFactory makes over its input.
package o;

public class VitalReader {
    final Object input;

    public VitalReader(Object input) {
        this.input = input;
    }
}
