// Stand-in for the Datadog SDK 1.x vital reading (not served) that o/VitalDataSource makes.
package o;

public class VitalReading {
}
