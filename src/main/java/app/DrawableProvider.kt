package app

import android.graphics.drawable.Drawable

interface DrawableProvider : DrawableCallback {
    fun currentDrawable(): Drawable?

    class Cache {
        @JvmField
        val modifiers: MutableMap<Int, DrawModifier> = LinkedHashMap()
    }
}
