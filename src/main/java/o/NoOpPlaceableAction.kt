/*
 * Placement block that places nothing, for layouts with nothing to position.
 */
package o

import androidx.compose.ui.layout.Placeable

// 不放置任何内容
internal object NoOpPlaceableAction : (Placeable.PlacementScope) -> Unit {
    override fun invoke(p1: Placeable.PlacementScope) {
    }
}
