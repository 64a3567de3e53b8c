/*
 * Data source that builds every reading from the factory and sample settings given at
 * construction, passing a fresh ReaderOptions on each call.
 */
package o;

final class ConfiguredVitalDataSource extends VitalDataSource
{
    private VitalReading.Factory factory;
    private SampleSettings sampleSettings;
    
    ConfiguredVitalDataSource(final VitalReading.Factory factory, final SampleSettings sampleSettings) {
        this.factory = factory;
        this.sampleSettings = sampleSettings;
    }
    
    @Override
    final VitalReading createReading() {
        return this.factory.create(this.sampleSettings, new ReaderOptions());
    }
}
