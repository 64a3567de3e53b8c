/*
 * Groups seven settings interfaces into one type; its nested Builder extends each matching builder
 * with itself as the type argument, so chained setters keep returning Builder until build.
 */
package o;

public interface DatadogSite extends ConnectionSettings, SpanSettings, InterceptSettings, TimingSettings, DnsSettings, BodySettings, HeaderSettings
{
    public interface Builder extends ConnectionSettings.Builder<Builder>, SpanSettings.Builder<Builder>, InterceptSettingsBuilder<Builder>, TimingSettings.Builder<Builder>, DnsSettingsBuilder<Builder>, BodySettingsBuilder<Builder>, HeaderSettings.Builder<Builder>
    {
        DatadogSite build();
    }
}
