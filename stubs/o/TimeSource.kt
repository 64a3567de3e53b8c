// Stand-in for the clock interface (wall and elapsed time; a library type, not served under this
// shape) that o/SystemClockSource.kt implements.
package o

interface TimeSource {
    fun getWallMillis(): Long
    fun getElapsedMillis(): Long
}
