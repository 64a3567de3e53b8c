/*
 * Function object that converts any Number to Int with toInt, so 3.9 gives 3.
 */
package o

import kotlin.jvm.internal.Lambda

object IntValueLambda: Lambda<Int>(1), Function1<Number, Int> {
	override fun invoke(p1: Number): Int {
		return p1.toInt()
	}
}
