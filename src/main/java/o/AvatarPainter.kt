package o

import android.graphics.drawable.Drawable

/** Paints the avatar of a person without a picture: [text] (initials) on a round patch of a colour. */
class AvatarPainter private constructor() {

    /** A round drawable of [color] with [text] centred on it in white ([TextShapeDrawable]). */
    fun buildRound(text: String?, color: Int): Drawable = TextShapeDrawable.Builder(0.toByte()).create(text ?: "", color)

    companion object {
        @JvmStatic
        fun builder(): AvatarPainter = AvatarPainter()
    }
}
