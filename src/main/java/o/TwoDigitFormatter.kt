/*
 * Formats the integer part of a number as at least two digits, so 5 becomes 05.
 */
package o

object TwoDigitFormatter : (Number) -> String {
    override fun invoke(p1: Number): String {
        return "%02d".format(p1.toInt())
    }
}
