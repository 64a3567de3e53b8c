/*
 * Stand-ins for o.ViewRefresher and o.ConnectivityState, obfuscated library types defined nowhere in the tree:
 * SupplementaryRow.run refreshes the one and reads the other's items. They decode nothing.
 */
package o

interface ViewRefresher {
    fun refresh()
}

class ConnectivityState {
    @JvmField val items: List<Any> = emptyList()
}
