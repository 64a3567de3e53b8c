/*
 * Maps a list index to the wrapped function's result for the question at that index; an
 * out-of-range index fails on the list lookup.
 */
package o

import com.prirero.android.ui.livestream.model.Question
import kotlin.jvm.internal.Lambda

class ItemLookupLambda(private val function: Function1<Question, Any?>, private val questions: List<Question>): Lambda<Any?>(1), Function1<Int, Any?> {
	override fun invoke(p1: Int): Any? {
		val item = questions[p1]
		return function.invoke(item)
	}
}
