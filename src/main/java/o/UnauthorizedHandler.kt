/*
 * A callback that reports an IOException with code 401 through fail and then sets the shared flag
 * to false.
 */
package o

import java.io.IOException

import kotlin.jvm.internal.Ref

class UnauthorizedHandler(
    private val fail: (Throwable, Int) -> Unit,
    private val ret: Ref.BooleanRef
) : () -> Unit{
    override fun invoke() {
        fail(IOException("{}"), 401)
        ret.element = false
    }

}
