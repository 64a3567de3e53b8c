package support

/** The navigations (nav documents by id) of the active event. */
class NavigationRegistry private constructor() {

    @Volatile
    private var navigations: Map<String, Map<String, Any?>> = emptyMap()

    fun getNavigations(): Map<String, Map<String, Any?>> = navigations

    /** Takes the event's navs; entries that are not nav documents are skipped. */
    fun update(allNavs: Map<String, Any?>?) {
        @Suppress("UNCHECKED_CAST")
        navigations = allNavs.orEmpty()
            .filterValues { it is Map<*, *> }
            .mapValues { it.value as Map<String, Any?> }
    }

    companion object {
        private val instance = NavigationRegistry()

        @JvmStatic
        fun getInstance(): NavigationRegistry = instance
    }
}
