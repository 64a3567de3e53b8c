package o

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.FocusInteraction

import kotlinx.coroutines.flow.FlowCollector

/**
 * Updates [isFocused] from incoming interactions, keeping every focus that has not been
 * unfocused yet in [focusInteractions].
 */
internal class FocusCollector(
    private val focusInteractions: MutableList<FocusInteraction.Focus>,
    private val isFocused: BooleanState<Boolean>
) : FlowCollector<Interaction> {
    /**
     * Recomputed after every event. An unfocus whose focus is not in the list leaves it unchanged,
     * and other events change nothing.
     */
    override suspend fun emit(value: Interaction) {
        when (value) {
            is FocusInteraction.Focus -> focusInteractions.add(value)
            is FocusInteraction.Unfocus -> focusInteractions.remove(value.focus)
        }
        isFocused.value = focusInteractions.isNotEmpty()
    }
}
