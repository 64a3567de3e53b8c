// Stand-in for the packed transform-origin helpers that o/Scale.kt calls (Compose's TransformOrigin
// value-class functions, which the served ui artifact does not expose): compares, hashes and
// describes the packed value.
package o

object ClockSource {
    fun areEqual(a: Long, b: Long): Boolean = a == b

    fun hashOf(value: Long): Int = value.hashCode()

    fun describe(value: Long): String = "TransformOrigin(packedValue=$value)"
}
