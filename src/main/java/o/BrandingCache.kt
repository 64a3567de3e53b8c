/*
 * Holds the app's branding as a map of JSON values in an atomic holder: a base map from a bundled
 * raw resource, with a brand-specific map merged over it. start must run before loadBranding,
 * because it sets the lateinit prefs and trace. loadBranding runs on a shared coroutine scope. It
 * uses stored branding while the saved deadline lies ahead, or fetches it otherwise. It
 * deep-merges the result into the current map and saves only fetched results.
 */
package o

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import androidx.core.content.edit
import app.App
import app.AppDependencies
import com.honda.hondaevents.R
import com.prirero.android.helpers.Themer
import common.BrandingFetcher
import common.Logger
import java.util.concurrent.atomic.AtomicReference as ValueHolder
import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.result.NetworkResult
import com.prirero.android.utils.ObjectMapperFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import common.BrandingFetcher as BrandingRepository
import common.Logger as ExceptionLogger
import app.AppDependencies as AppScope

internal object BrandingCache {

    /**
     * Set only in start; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var trace: BrandingRepository
    lateinit var prefs: SharedPreferences

    val command = ValueHolder<Map<String, Any>>()
    /**
     * Falls back to an empty map while nothing has been set yet.
     */
    val currentBranding get() = command.get() ?: emptyMap()

    /**
     * Any failure, such as a missing resource or bad JSON, is logged and yields an empty map
     * rather than an exception.
     */
    fun readDefaultBranding(resources: Resources): Map<String, Any> {
        return try {
            val brandingJson = resources.openRawResource(R.raw.default_branding)
            ObjectMapperFactory.getObjectMapper().readValue(
                brandingJson,
                object : TypeReference<Map<String, Any>>() {}
            )
        } catch (exception: Throwable) {
            ExceptionLogger.log(exception)
            emptyMap()
        }
    }

    /** At the app's start: the bundled default branding, then the brand's own (stored for a week, else fetched). */
    fun start(context: Context) {
        prefs = AppDependencies.preferences("branding_cache")
        val rebrand = AppDependencies.rebrandChecker
        // A stored brand id from the rebrand checker takes priority over the app's own branding
        // value.
        trace = BrandingFetcher(if (rebrand.hasStoredId()) rebrand.storedId() else App.instance.branding())
        // The default is set synchronously, so readers have a base map while the asynchronous load
        // below is still running.
        command.set(readDefaultBranding(context.resources))
        loadBranding()
    }

    fun loadBranding() {
        AppScope.scope.launch {
            var newBranding = emptyMap<String, Any>()
            var fetched = false
            // With no saved deadline the default is 0, so the first run always fetches.
            if (System.currentTimeMillis() < prefs.getLong("tr.tree.branding.refresh", 0L)) {
                newBranding = loadStoredBranding()
            } else {
                when (val result = trace.fetchBranding()) {
                    is NetworkResult.Success -> {
                        newBranding = result.data
                        fetched = true
                    }
                    is NetworkResult.Error -> Logger.log(result.exception)
                    // the fetch answers once, with no loading state
                    NetworkResult.Loading -> Unit
                }
            }
            // A failed fetch leaves newBranding empty, so it is merged as an empty map over the
            // current one.
            command.set(mergeBranding(currentBranding, newBranding))
            // Only fetched branding is stored, with a new deadline.
            if (fetched) saveBranding(newBranding)
        }
    }

    private suspend fun loadStoredBranding(): Map<String, Any> = withContext(Dispatchers.IO) {
        try {
            // A missing key or unparsable JSON ends in the catch below and yields an empty map.
            val brandingJson = prefs.getString("tr.tree.branding", "") ?: ""
            ObjectMapperFactory.getObjectMapper().readValue(
                brandingJson,
                object : TypeReference<Map<String, Any>>() {}
            )
        } catch (exception: Throwable) {
            ExceptionLogger.log(exception)
            emptyMap()
        }
    }

    private suspend fun mergeBranding(
        currentBranding: Map<String, Any>,
        newBranding: Map<String, Any>
    ) = withContext(Dispatchers.IO) {
        try {
            val mapper = ObjectMapperFactory.getObjectMapper()
            // Both maps become JSON trees so Themer can merge them, with the current branding
            // first and the new one second.
            val merged = Themer.mergeNodes(mapper.valueToTree(currentBranding), mapper.valueToTree(newBranding))
            mapper.convertValue(merged, object : TypeReference<Map<String, Any>>() {})
        } catch (exception: Throwable) {
            ExceptionLogger.log(exception)
            // On any merge failure the current branding is kept as it was.
            currentBranding
        }
    }

    private suspend fun saveBranding(newBranding: Map<String, Any>) = withContext(Dispatchers.IO) {
        try {
            val brandingJson = ObjectMapperFactory.getObjectMapper().writeValueAsString(newBranding)
            prefs.edit {
                putString("tr.tree.branding", brandingJson)
                // Stored branding stays fresh for one week.
                putLong("tr.tree.branding.refresh", System.currentTimeMillis() + 604_800_000L)
            }
        } catch (exception: Throwable) {
            // A failed save is only logged; the merged map already set in the holder stays in use.
            ExceptionLogger.log(exception)
        }
    }
}
