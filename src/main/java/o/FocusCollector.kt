package o

import androidx.compose.foundation.interaction.Interaction as InteractionEvent
import androidx.compose.foundation.interaction.FocusInteraction as FocusEvent

import kotlinx.coroutines.flow.FlowCollector

/**
 * Updates [isFocused] from incoming interactions, keeping every focus that has not been
 * unfocused yet in [focusInteractions].
 */
internal class FocusCollector(
    private val focusInteractions: MutableList<FocusEvent.Focus>,
    private val isFocused: BooleanState<Boolean>
) : FlowCollector<InteractionEvent> {
    /**
     * Recomputed after every event. An unfocus whose focus is not in the list leaves it unchanged,
     * and other events change nothing.
     */
    override suspend fun emit(value: InteractionEvent) {
        when (value) {
            is FocusEvent.Focus -> focusInteractions.add(value)
            is FocusEvent.Unfocus -> focusInteractions.remove(value.focus)
        }
        isFocused.value = focusInteractions.isNotEmpty()
    }
}
