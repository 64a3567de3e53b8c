/*
 * Maps an index to function applied to list[index]; throws outside the list's range.
 */
package o

import kotlin.jvm.internal.Lambda

class LazyItemMapper(
    private val function: (Any?) -> Any?,
    private val list: List<*>
) : Lambda<Any?>(1), Function1<Int, Any?> {
    override operator fun invoke(index: Int): Any? {
        return function(list[index])
    }
}
