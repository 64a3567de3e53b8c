package o

import com.prirero.android.ui.livestream.model.PollAnswer
import o.PollUiState as ActionScope

class PollAnswerSelectionAction(
    private val multiSelect: Boolean,
    private val selected: Boolean,
    private val selectedIds: MutableList<String>,
    private val scope: ActionScope,
    private val answer: PollAnswer
) : () -> Unit {

    override fun invoke() {
       if (multiSelect) {
           if (selected || selectedIds.size < scope.answerLimit) {
               if (!selectedIds.remove(element = answer.id)) {
                   selectedIds.add(element = answer.id)
               }
           }
       } else {
            selectedIds.clear()
            selectedIds.add(element = answer.id)
       }
    }
}
