package o

import androidx.compose.foundation.interaction.Interaction as InteractionEvent
import androidx.compose.foundation.interaction.PressInteraction as PressEvent

import kotlinx.coroutines.flow.FlowCollector

/**
 * Updates [isPressed] from incoming interactions, keeping every press that has not been
 * released or cancelled yet in [pressInteractions].
 */
internal class PressCollector(
    private val pressInteractions: MutableList<PressEvent.Press>,
    private val isPressed: BooleanState<Boolean>
) : FlowCollector<InteractionEvent> {
    override suspend fun emit(value: InteractionEvent) {
        when (value) {
            is PressEvent.Press -> pressInteractions.add(value)
            is PressEvent.Release -> pressInteractions.remove(value.press)
            is PressEvent.Cancel -> pressInteractions.remove(value.press)
        }
        // Recomputed after every event. Release and cancel both drop their press, so this stays
        // true while any press is outstanding.
        isPressed.value = pressInteractions.isNotEmpty()
    }
}
