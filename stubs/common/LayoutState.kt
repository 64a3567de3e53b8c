// Stand-in for the window layout type that common/ActivityLayoutManager.kt hands to its callback
// (androidx.window internals, renamed; not in the served window 1.0.0 under this shape).
package common

object LayoutState {
    interface WindowLayout
}
