/*
 * Suspend block that scrolls the list state to the index equal to the question count, one past the
 * last question's index; with 5 questions it scrolls to item 5.
 */
package o

import androidx.compose.foundation.lazy.LazyListState as ListScrollState
import com.prirero.android.ui.livestream.model.Question
import kotlinx.coroutines.CoroutineScope

class QuestionCountSuspendLambda internal constructor(
    private val holder: ListScrollState,
    private val questions: List<Question>
): suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        holder.scrollToItem(questions.size)
    }
}
