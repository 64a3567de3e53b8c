package o

import androidx.compose.foundation.lazy.LazyListState as ListScrollState
import com.prirero.android.ui.livestream.model.Question
import kotlin.jvm.internal.Lambda

class HasMoreItemsLambda internal constructor(
    private val holder: ListScrollState,
    private val questions: List<Question>
): Lambda<Boolean>(0), Function0<Boolean> {
    override fun invoke(): Boolean {
        // -1 when no item is visible.
        val lastVisibleItem = holder.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
        // With 5 questions, true when the last visible value is 4; a one-question list passes the
        // second clause when index 0 is visible.
        val hasMoreItems = (holder.layoutInfo.visibleItemsInfo.isEmpty() && questions.isNotEmpty()) || (questions.isNotEmpty() && lastVisibleItem >= 0 && lastVisibleItem + 1 == questions.size)
        return hasMoreItems
    }
}
