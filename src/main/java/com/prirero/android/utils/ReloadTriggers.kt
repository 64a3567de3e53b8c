package com.prirero.android.utils

/**
 * What a screen or block reloads on (its `reload_on`): document fp_types, document ids, and the
 * names of timers and in-app notifications. Each name is an action of the app-reload broadcasts.
 */
class ReloadTriggers(reloadOn: Map<String, Any?>? = null) {

    val fpTypes: MutableSet<String> = names(reloadOn, "fp_types")
    val docIds: MutableSet<String> = names(reloadOn, "doc_ids")
    val timersAndInAppNotices: MutableSet<String> =
            (names(reloadOn, "timers") + names(reloadOn, "in_app_notifications")).toMutableSet()

    fun addAll(other: ReloadTriggers?) {
        other ?: return
        fpTypes.addAll(other.fpTypes)
        docIds.addAll(other.docIds)
        timersAndInAppNotices.addAll(other.timersAndInAppNotices)
    }

    fun actions(): Set<String> = fpTypes + docIds + timersAndInAppNotices

    private companion object {
        fun names(reloadOn: Map<String, Any?>?, key: String): MutableSet<String> =
                (reloadOn?.get(key) as? Collection<*>)?.mapNotNull { it?.toString() }?.toMutableSet()
                        ?: LinkedHashSet()
    }
}
