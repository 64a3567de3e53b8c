package o

import app.AppDependencies

/** The nav documents of the active event by id: the event's "navs", each a nav document map. */
class NavDocRegistry private constructor() {

    @Suppress("UNCHECKED_CAST")
    fun navDocuments(): Map<String, Map<String, Any>> {
        val navs = AppDependencies.spanEventMapper.prireRoEvent?.allNavs ?: return emptyMap()
        return navs.filterValues { it is Map<*, *> } as Map<String, Map<String, Any>>
    }

    companion object {
        @JvmField
        val instance = NavDocRegistry()
    }
}
