// Stand-in for Compose material's FloatingActionButtonElevation and its default implementation
// (the tree's own names: material's default implementation is private): what o/FabElevationDefaults.kt returns.
package o

import androidx.compose.ui.unit.Dp

interface ElevationValue

class ElevationImpl(
    defaultElevation: Dp,
    pressedElevation: Dp,
    hoveredElevation: Dp,
    focusedElevation: Dp,
) : ElevationValue
