/*
 * Decides offline availability for menu rows and bottom-navigation items by turning each raw
 * target or action into a function and testing its parameters against the navigation documents
 * from NavDocRegistry. A function qualifies if an id-like key in its parameters, or in a nested
 * "params" map, names a document flagged offline, or if it is a runscript call whose path maps to
 * such a document. The global offline mode gates both checks. read is independent of the
 * availability checks.
 */
package app

import com.prirero.android.bottombar.data.BottomNavItem
import com.prirero.android.spotmanmenu.rows.ItemRow
import common.PrireRoUri
import o.DatadogGlideModule as DocumentApi
import o.NavDocRegistry
import o.NavigationAvailability as OfflineAvailability
import o.OfflineManager
import o.OfflineMode as OfflineSettings

/**
 * Checks whether menu rows and bottom-navigation items point to content that has been marked as
 * offline-enabled. [read] fetches a document by path through [DocumentApi] and returns its body,
 * or null when the request fails or is unsuccessful.
 */
class OfflineConnectivity private constructor(
    private val attributes: OfflineSettings,
    private val api: DocumentApi,
) : OfflineAvailability {

    /**
     * Delegates to the Byte constructor, which does not read its argument and takes both
     * dependencies from shared singletons.
     */
    constructor() : this(0.toByte())

    /**
     * The offline mode comes from OfflineManager and the API client from AppDependencies.
     */
    constructor(b: Byte) : this(
        OfflineManager.offlineMode,
        AppDependencies.glideModule,
    )

    override suspend fun read(path: String): Map<String, Any>? =
        try {
            val response = api.fetch(path)
            // A non-2xx response or a body that is not a Map both give null; the cast does not
            // check key or value types.
            response.takeIf { it.isSuccessful }?.body() as? Map<String, Any>
        } catch (_: Throwable) {
            null
        }

    override fun isRowAvailableOffline(row: ItemRow): Boolean {
        // With offline mode disabled every row is unavailable, before any target is parsed.
        if (!attributes.isEnabled()) return false
        // A null target list becomes empty, so any returns false.
        return row.target
            ?.map { item -> PrireRoUri.parse(item).toPrireRoFunction() }
            .orEmpty()
            .any { fn ->
                val params = fn.parameters
                if (hasOfflineEnabledId(params)) return@any true
                // Ids may sit directly in the parameters or one level down under "params"; deeper
                // nesting is not searched.
                if (hasOfflineEnabledId(params?.get("params") as? Map<String, Any?>)) return@any true
                val path = params?.get("path") as? String
                val uriType = fn.uri.authority
                val navId = actionToNav(path)
                val navMap = NavDocRegistry.instance.navDocuments()
                // Here the authority must equal "runscript" exactly, while the nav-item check
                // ignores case. For example, path "actions/open-agenda" maps to "nav_agenda",
                // whose document must carry offline_enabled.
                if (uriType == "runscript" && path != null && navId != null) {
                    isOfflineEnabled(navMap, navId)
                } else {
                    false
                }
            }
    }

    override fun isNavItemAvailableOffline(item: BottomNavItem): Boolean {
        if (!attributes.isEnabled()) return false
        // Each action is a map that is parsed through PrireRoUri.fromMap, unlike rows, which parse
        // string targets.
        return item.actions
            .map { rawAction -> PrireRoUri.fromMap(rawAction).toPrireRoFunction() }
            .any { fn ->
                val params = fn.parameters
                if (hasOfflineEnabledId(params)) return@any true
                if (hasOfflineEnabledId(params?.get("params") as? Map<String, Any?>)) return@any true
                val path = params?.get("path") as? String
                val uriType = fn.uri.authority
                val navId = actionToNav(path)
                val navMap = NavDocRegistry.instance.navDocuments()
                uriType.equals("runscript", ignoreCase = true) && path != null && navId != null &&
                    isOfflineEnabled(navMap, navId)
            }
    }

    companion object {
        // Maps a built-in action path to the id of the navigation item that provides it.
        private fun actionToNav(action: String?): String? = when (action) {
            "actions/open-agenda" -> "nav_agenda"
            "actions/scan-bcx" -> "nav_bcx_scan"
            else -> null
        }

        /**
         * Tries the keys id, _id, nav_id and fp_ext_id in that order and stops at the first one
         * naming an offline-enabled document.
         */
        private fun hasOfflineEnabledId(params: Map<String, Any?>?): Boolean {
            if (params == null) return false
            val itemsById = NavDocRegistry.instance.navDocuments()
            val id = params["id"] as? String
            if (isOfflineEnabled(itemsById, id.orEmpty())) return true
            val _id = params["_id"] as? String
            if (isOfflineEnabled(itemsById, _id.orEmpty())) return true
            val navId = params["nav_id"] as? String
            if (isOfflineEnabled(itemsById, navId.orEmpty())) return true
            val fpExtId = params["fp_ext_id"] as? String
            return isOfflineEnabled(itemsById, fpExtId.orEmpty())
        }

        private fun isOfflineEnabled(itemsById: Map<String, Map<String, Any?>>, id: String): Boolean {
            val itemParams = itemsById[id]
            // Only a Boolean true counts, so a string "true", a missing flag or an unknown id all
            // give false.
            return itemParams?.get("offline_enabled") == true
        }
    }
}
