/*
 * Declares five operations on MotionVector values, four of them taking two vectors.
 */
package o

internal interface VectorInterpolator<V : MotionVector> {
    fun distance(): Float
    fun distance(a: V, b: V): Long
    fun interpolate(fraction: Long, a: V, b: V): V
    fun blend(normalizedProgress: Long, a: V, b: V): V
    fun sum(a: V, b: V): V
}
