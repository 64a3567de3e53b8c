// Stand-in for the Datadog SDK 1.x vital reader options (not served): o/ConfiguredVitalDataSource, o/VitalReaderFactory.
package o;

public class ReaderOptions {
}
