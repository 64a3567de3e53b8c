/*
 * Holds one process-wide on/off switch, disabled at start, in an AtomicBoolean that any thread can
 * read or set.
 */
package o

import java.util.concurrent.atomic.AtomicBoolean

public object RumActionType {

    private val flag = AtomicBoolean(false)

    public val isEnabled: Boolean
        get() = flag.get()

    public fun setEnabled(value: Boolean) {
        flag.set(value)
    }
}
