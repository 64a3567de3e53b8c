// Stand-in for Compose material's FloatingActionButtonElevation and its default implementation
// (served as material-android 1.7.6, but it keeps that implementation private): what o/FabElevationDefaults.kt returns.
package o

import androidx.compose.ui.unit.Dp

interface ElevationValue

class ElevationImpl(
    defaultElevation: Dp,
    pressedElevation: Dp,
    hoveredElevation: Dp,
    focusedElevation: Dp,
) : ElevationValue
