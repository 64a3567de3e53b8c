// Stand-in for the Datadog SDK 1.x vital reading (not served) that o/VitalDataSource makes, and its factory
// (o/ConfiguredVitalDataSource).
package o;

public class VitalReading {
    public interface Factory {
        VitalReading create(SampleSettings settings, ReaderOptions options);
    }
}
