package o

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction

import kotlinx.coroutines.flow.FlowCollector

/**
 * Updates [isPressed] from incoming interactions, keeping every press that has not been
 * released or cancelled yet in [pressInteractions].
 */
internal class PressCollector(
    private val pressInteractions: MutableList<PressInteraction.Press>,
    private val isPressed: BooleanState<Boolean>
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        when (value) {
            is PressInteraction.Press -> pressInteractions.add(value)
            is PressInteraction.Release -> pressInteractions.remove(value.press)
            is PressInteraction.Cancel -> pressInteractions.remove(value.press)
        }
        // Recomputed after every event. Release and cancel both drop their press, so this stays
        // true while any press is outstanding.
        isPressed.value = pressInteractions.isNotEmpty()
    }
}
