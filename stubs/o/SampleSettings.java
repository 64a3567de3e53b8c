// Stand-in for the Datadog SDK 1.x vital sampling settings (not served) that o/ConfiguredVitalDataSource passes on.
package o;

public class SampleSettings {
}
