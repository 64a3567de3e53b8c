/*
 * Pairs a drawable with a flag telling whether it was sampled, compared by value over both.
 */
package app

import android.graphics.drawable.Drawable

class DecodedDrawable(val drawable: Drawable, val isSampled: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is DecodedDrawable && drawable == other.drawable && isSampled == other.isSampled
    }

    /**
     * Combines both properties, matching equals.
     */
    override fun hashCode(): Int = drawable.hashCode() * 31 + isSampled.hashCode()
}
