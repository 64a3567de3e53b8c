/*
 * A size that is either a positive pixel count or undefined.
 */
package o

sealed class Dimension {

    data class Px(val px: Int) : Dimension() {
        init {
            // Zero or negative values throw IllegalArgumentException when the object is built.
            require(px > 0) { "px must be > 0." }
        }

        override fun toString(): String {
            return px.toString()
        }
    }

    object Undefined : Dimension() {
        override fun toString(): String {
            return "Dimension.Undefined"
        }
    }
}
