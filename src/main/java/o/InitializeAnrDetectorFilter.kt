/*
 * Predicate that returns true only for instances of initializeANRDetector; null gives false.
 */
package o

object InitializeAnrDetectorFilter : (Any?) -> Boolean {
    override fun invoke(value: Any?) = value is initializeANRDetector
}
