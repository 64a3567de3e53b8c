/*
 * Supplies a composable elevation for a floating action button, with fixed dp levels for the
 * resting, pressed, hovered and focused states.
 */
package o

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp

object FabElevationDefaults {
    @get:Composable
    val elevation: ElevationValue
        get() {
            val defaultElevation = 6.dp
            // Pressed doubles the resting 6.dp, while hovered and focused share 8.dp.
            val pressedElevation = 12.dp
            val hoveredElevation = 8.dp
            val focusedElevation = 8.dp

            // The keys are constants, so remember builds ElevationImpl once per call site and
            // returns that instance on later recompositions.
            return remember(
                defaultElevation,
                pressedElevation,
                hoveredElevation,
                focusedElevation
            ) {
                ElevationImpl(
                    defaultElevation,
                    pressedElevation,
                    hoveredElevation,
                    focusedElevation
                )
            }
        }
}
