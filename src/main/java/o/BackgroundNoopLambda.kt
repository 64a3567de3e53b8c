/*
 * Placement block that places nothing, used for empty lists.
 */
package o

import androidx.compose.ui.layout.Placeable

object BackgroundNoopLambda : (Placeable.PlacementScope) -> Unit {
    override fun invoke(
        parcelizer: Placeable.PlacementScope
    ) {
    }
}
