/*
 * Shared no-argument function object that does nothing and returns Unit.
 */
package o

import kotlin.jvm.internal.Lambda

object EmptyLambda: Lambda<Unit>(0), Function0<Unit> {
	override fun invoke() = Unit
}
