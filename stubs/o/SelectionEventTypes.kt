// Stand-in for the selection event type values that o/SelectionEventType.kt names (Compose
// foundation internals, not exposed by the served artifact): two distinct tags.
package o

object SelectionEventTypes {
    fun longPress(): Int = 0

    fun textHandleMove(): Int = 1
}
