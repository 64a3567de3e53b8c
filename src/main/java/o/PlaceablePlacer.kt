/*
 * Places a measured child at a fixed x, pushing it down so its bottom meets the constraint height.
 */
package o

import kotlin.math.max

internal class PlaceablePlacer(
    private val placeable: PlaceableRef,
    private val x: Int,
    private val constraints: Long
) : (PlaceableRef.Placement) -> Unit {
    override fun invoke(p1: PlaceableRef.Placement) {
        // Clamped at zero: a constraint height of 48 and a child height of 40 give y 8, and a
        // taller child sits at y 0.
        val offsetY = max(ItemSizeBounds.height(constraints) - placeable.height, 0)
        p1.place(placeable, x, offsetY)
    }
}
