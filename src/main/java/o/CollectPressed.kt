package o

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction

/**
 * Collects the interactions of [interactionSource] and updates [isPressed] from them.
 */
suspend fun collectPressed(interactionSource: InteractionSource, isPressed: BooleanState<Boolean>) {
    val pressInteractions = mutableListOf<PressInteraction.Press>()
    // Suspends while collecting; each call starts with an empty list.
    interactionSource.interactions.collect(PressCollector(pressInteractions, isPressed))
}
