/*
 * Key function that returns a question's id; QuestionListLambda passes it to items as the item
 * key.
 */
package o

import com.prirero.android.ui.livestream.model.Question
import kotlin.jvm.internal.Lambda

internal object QuestionIdLambda: Lambda<Any?>(1), Function1<Question, Any?> {
	override fun invoke(p1: Question): Any? {
		return p1.id
	}
}
