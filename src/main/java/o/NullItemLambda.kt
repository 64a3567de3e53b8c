/*
 * Function object that ignores its argument and always returns null.
 */
package o

import kotlin.jvm.internal.Lambda

object NullItemLambda: Lambda<Any?>(1), Function1<Any?, Any?> {
	override fun invoke(p1: Any?): Any? {
		return null
	}
}
