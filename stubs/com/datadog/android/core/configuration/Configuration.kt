// Stand-in for the Datadog Android SDK 1.x (com.datadog.android.core.configuration.Configuration),
// which is not served here: keeps the view tracking strategy, which Datadog.initialize registers; the other settings
// are taken and not kept, as nothing here reads them.
package com.datadog.android.core.configuration

import com.datadog.android.DatadogSite
import com.datadog.android.rum.tracking.ViewTrackingStrategy

class Configuration internal constructor(
    val viewTrackingStrategy: ViewTrackingStrategy?
) {

    class Builder(
        logsEnabled: Boolean,
        tracesEnabled: Boolean,
        crashReportsEnabled: Boolean,
        rumEnabled: Boolean
    ) {
        private var viewTrackingStrategy: ViewTrackingStrategy? = null

        fun trackInteractions(): Builder = this

        fun useSite(site: DatadogSite): Builder = this

        fun setFirstPartyHosts(hosts: List<String>): Builder = this

        fun trackLongTasks(longTaskThresholdMs: Long): Builder = this

        fun useViewTrackingStrategy(strategy: ViewTrackingStrategy): Builder =
            apply { viewTrackingStrategy = strategy }

        fun build(): Configuration = Configuration(viewTrackingStrategy)
    }
}
