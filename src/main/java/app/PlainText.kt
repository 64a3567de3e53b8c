/*
 * Wraps a string as a TextSource whose toString returns the string unchanged.
 */
package app

data class PlainText(@JvmField val value: String) : TextSource {
    override fun toString(): String = value
}
