/*
 * Extends DrawableCallback with a way to read the shown drawable, plus an Int-keyed DrawModifier
 * cache.
 */
package app

import android.graphics.drawable.Drawable
import androidx.compose.ui.draw.DrawModifier

interface DrawableProvider : DrawableCallback {
    fun currentDrawable(): Drawable?

    class Cache {
        @JvmField
        val modifiers: MutableMap<Int, DrawModifier> = LinkedHashMap()
    }
}
