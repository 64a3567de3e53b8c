/*
 * Maps a list index to the wrapped function's result for the question there; QuestionListLambda
 * wraps NullItemLambda with it, so every index yields null.
 */
package o

import com.prirero.android.ui.livestream.model.Question
import kotlin.jvm.internal.Lambda

class ItemMapperLambda(
    function: Function1<Question, Any?>,
    questions: List<Question>
): Lambda<Any?>(1), Function1<Int, Any?> {

    private val function: Function1<Question, Any?> = function
    private val questions: List<Question> = questions

    override fun invoke(p1: Int): Any? {
        val item = questions[p1]
        return function.invoke(item)
    }
}
