/*
 * Configures and starts Datadog logging, tracing, crash reporting and RUM as a startup task. run
 * builds the SDK configuration, derives an environment name from the variant name, and initializes
 * the SDK with granted consent. Only after that does it register a global RUM monitor and attach
 * app-wide attributes.
 */
package app

import com.datadog.android.Datadog
import com.datadog.android.DatadogSite
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.core.configuration.Credentials
import com.datadog.android.privacy.TrackingConsent
import com.datadog.android.rum.GlobalRum
import com.datadog.android.rum.RumMonitor
import com.datadog.android.rum.tracking.MixedViewTrackingStrategy
import java.util.Locale
import o.ActivityViewNameResolver as TrackedActivityPredicate
import o.ViewNameFragmentFilter as TrackedFragmentPredicate

internal class DatadogInitializer : StartupTask {

    override fun run() {
        // Requests to the listed first-party hosts are traced, and main-thread tasks longer than
        // 500 ms are reported as long tasks. Both activities and fragments are tracked as RUM
        // views, filtered by the two predicates.
        val configuration = Configuration
            .Builder(
                logsEnabled = true,
                tracesEnabled = true,
                crashReportsEnabled = true,
                rumEnabled = true
            )
            .trackInteractions()
            .useSite(DatadogSite.US1)
            .setFirstPartyHosts(listOf("app.example", "app-stage.example", "app-dev.example"))
            .trackLongTasks(500L)
            .useViewTrackingStrategy(MixedViewTrackingStrategy(true, TrackedActivityPredicate(),
                TrackedFragmentPredicate()))
            .build()

        // If the variant contains "stage" or "dev" within the name, we use that environment
        // Otherwise we default to the production environment
        val variantName = ""
        // The first matching branch wins, so a name containing both words, such as devstage, maps
        // to stage.
        val suffix = when {
            variantName.contains("stage") -> "stage"
            variantName.contains("dev") -> "dev"
            else -> "prod"
        }

        val credentials = Credentials(
            clientToken = "<DATADOG_CLIENT_TOKEN>",
            envName = suffix,
            variant = variantName,
            rumApplicationId = "<DATADOG_RUM_APPLICATION_ID>"
        )
        Datadog.initialize(App.appContext(), credentials, configuration, TrackingConsent.GRANTED)
        val rumMonitor = RumMonitor.Builder()
            .build()

        // registerIfAbsent keeps any monitor that is already registered, so running this task a
        // second time does not replace the first monitor.
        GlobalRum.registerIfAbsent(rumMonitor)
        GlobalRum.addAttribute("branding", "examplebrand")
        GlobalRum.addAttribute("isJailbroken", App.isJailbroken())
        GlobalRum.addAttribute("locale", Locale.getDefault().toLanguageTag())
    }
}
