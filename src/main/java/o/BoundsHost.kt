/*
 * Lets an implementer report its bounds as an android.graphics.Rect.
 */
package o

import android.graphics.Rect

interface BoundsHost {
    fun bounds(): Rect
}
