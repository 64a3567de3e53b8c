/*
 * Declares three conversions between Long and Float values, plus two nested callback contracts:
 * one takes three strings, the other gets lock-screen show, hide, message, result and field-entry
 * events.
 */
package o

import com.prirero.android.lock.data.LockFieldType

interface Converter {

    fun scale(value: Long): Float

    fun combine(x: Float, y: Float): Long

    fun read(value: Long): Float

    interface Listener {

        fun onEvent(start: String, area: String, end: String)
    }

    interface LockListener {

        fun onShown()

        fun onHidden()

        fun onMessage(message: String)

        fun onSuccess()

        fun onCancelled()

        fun onFieldEntered(type: LockFieldType, value: String)
    }
}
