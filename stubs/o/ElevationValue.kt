// Stand-in for Compose material's FloatingActionButtonElevation and its default implementation
// (Compose material is not served): what o/FabElevationDefaults.kt returns.
package o

import androidx.compose.ui.unit.Dp

interface ElevationValue

class ElevationImpl(
    defaultElevation: Dp,
    pressedElevation: Dp,
    hoveredElevation: Dp,
    focusedElevation: Dp,
) : ElevationValue
