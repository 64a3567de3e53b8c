/*
 * Casts its argument to Number and returns its Int value, used for the slide-out offset.
 */
package o

import kotlin.jvm.functions.Function1

internal object StateIntExtractor : Function1<Any, Int> {
    override fun invoke(arg: Any): Int {
        return (arg as Number).toInt()
    }
}
