/*
 * Wraps a platform PointerIcon as a Compose pointer icon; equality and hashing follow the wrapped
 * icon.
 */
package o

import android.view.PointerIcon

public class AndroidPointerIcon(
    @JvmField
    public var pointerIcon: PointerIcon,
) : androidx.compose.ui.input.pointer.PointerIcon {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match, so subclass instances never compare equal.
        if (javaClass != other?.javaClass) return false
        other as AndroidPointerIcon
        return pointerIcon == other.pointerIcon
    }

    override fun hashCode(): Int = pointerIcon.hashCode()

    override fun toString(): String = "AndroidPointerIcon(pointerIcon=$pointerIcon)"
}
