/*
 * Converts a Number argument to Int, dropping any fraction; a null or non-Number argument makes
 * the cast throw.
 */
package o

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

object PollingIntExtractor : Lambda<Int>(1), Function1<Any?, Int> {
    override fun invoke(value: Any?): Int = (value as Number).toInt()
}
