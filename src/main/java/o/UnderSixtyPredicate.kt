/*
 * Checks whether a number, truncated to an integer, is below 60.
 */
package o

object UnderSixtyPredicate : (Number) -> Boolean {
    override fun invoke(p1: Number): Boolean {
        return p1.toInt() < 60
    }
}
