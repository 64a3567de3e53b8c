// Stand-in for the Datadog Android SDK 1.x (com.datadog.android.core.configuration.Configuration),
// which is not served here: keeps the settings the app gives it.
package com.datadog.android.core.configuration

import com.datadog.android.DatadogSite
import com.datadog.android.rum.tracking.ViewTrackingStrategy

class Configuration internal constructor(
    val logsEnabled: Boolean,
    val tracesEnabled: Boolean,
    val crashReportsEnabled: Boolean,
    val rumEnabled: Boolean,
    val interactionsTracked: Boolean,
    val site: DatadogSite,
    val firstPartyHosts: List<String>,
    val longTaskThresholdMs: Long,
    val viewTrackingStrategy: ViewTrackingStrategy?
) {

    class Builder(
        private val logsEnabled: Boolean,
        private val tracesEnabled: Boolean,
        private val crashReportsEnabled: Boolean,
        private val rumEnabled: Boolean
    ) {
        private var interactionsTracked = false
        private var site = DatadogSite.US1
        private var firstPartyHosts: List<String> = emptyList()
        private var longTaskThresholdMs = 0L
        private var viewTrackingStrategy: ViewTrackingStrategy? = null

        fun trackInteractions(): Builder = apply { interactionsTracked = true }

        fun useSite(site: DatadogSite): Builder = apply { this.site = site }

        fun setFirstPartyHosts(hosts: List<String>): Builder = apply { firstPartyHosts = hosts }

        fun trackLongTasks(longTaskThresholdMs: Long): Builder =
            apply { this.longTaskThresholdMs = longTaskThresholdMs }

        fun useViewTrackingStrategy(strategy: ViewTrackingStrategy): Builder =
            apply { viewTrackingStrategy = strategy }

        fun build(): Configuration = Configuration(
            logsEnabled, tracesEnabled, crashReportsEnabled, rumEnabled, interactionsTracked, site,
            firstPartyHosts, longTaskThresholdMs, viewTrackingStrategy
        )
    }
}
