/*
 * Fills a lazy list with one item per question. Item keys come from question ids, and content
 * types are null. Each row is drawn by QuestionItemContentLambda, which captures the shared text,
 * enabled flag, callback, count and palette.
 */
package o

import com.prirero.android.ui.livestream.model.Question
import kotlin.jvm.internal.Lambda

class QuestionListLambda internal constructor(
    questions: List<Question>,
    text: String,
    enabled: Boolean,
    onTextChanged: Function1<String, Unit>,
    count: Int,
    palette: ColorPalette
): Lambda<Unit>(1), Function1<LazyListScope, Unit> {

    private val questions: List<Question> = questions
    private val text: String = text
    private val enabled: Boolean = enabled
    private val onTextChanged: Function1<String, Unit> = onTextChanged
    private val count: Int = count
    private val palette: ColorPalette = palette

    override fun invoke(p1: LazyListScope) {
        val questionList = questions
        val keys = QuestionIdLambda
        val query = text
        val deleting = enabled
        val callback = onTextChanged
        val total = count
        val host = palette
        val contentType = NullItemLambda
        // The row body is a composable lambda with a fixed key; its content is set through update
        // before it is handed to items.
        val itemContent = ComposableLambdaImpl(-632812321, true)
        itemContent.update(QuestionItemContentLambda(questionList, query, deleting, callback, total, host))
		// The item count is questions.size, so every index given to the key, content-type and row
		// lambdas is valid for the same list.
		p1.items(questionList.size, ItemLookupLambda(keys, questionList), ItemMapperLambda(contentType, questionList), itemContent)
    }
}
