/*
 * One shared instance that returns null for every item given.
 */
package o

import kotlin.jvm.internal.Lambda

object NullLazyItemKey : Lambda<Any?>(1), Function1<Any?, Any?> {
    override operator fun invoke(item: Any?): Any? {
        return null
    }
}
