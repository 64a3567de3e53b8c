package o

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction as PressEvent

/**
 * Collects the interactions of [interactionSource] and updates [isPressed] from them.
 */
suspend fun collectPressed(interactionSource: InteractionSource, isPressed: BooleanState<Boolean>) {
    val pressInteractions = mutableListOf<PressEvent.Press>()
    // Suspends while collecting; each call starts with an empty list.
    interactionSource.interactions.collect(PressCollector(pressInteractions, isPressed))
}
