/*
 * Holds four private inset values with data-class equality, hashing and copying.
 */
package o

public data class InitialPadding(
    private val left: Int,
    private val top: Int,
    private val right: Int,
    private val bottom: Int,
)
