package o

class GestureHolder(
    val dragCallback: DragCallback,
    val tapCallback: TapCallback
) {

    // Attribute set holding the orientation attribute; index is its position in ids.
    object Attrs {
        val ids = intArrayOf(android.R.attr.orientation)
        /**
         * Must stay in step with ids if attributes are added or reordered.
         */
        const val index = 0
    }
}
