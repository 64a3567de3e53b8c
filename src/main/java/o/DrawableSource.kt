package o

import android.graphics.drawable.Drawable

/**
 * Subclasses supply a drawable, which may be null, and its configuration.
 */
abstract class DrawableSource private constructor() {
    constructor(marker: Byte) : this()

    /**
     * The [Drawable] to be shown.
     */
    abstract fun drawable(): Drawable?

    /**
     * Additional configuration for a drawable input.
     */
    abstract fun config(): DrawableConfig
}
