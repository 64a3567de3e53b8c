/*
 * Declares a pair of conversions between a type and a MappedModel type, each returned as a
 * function value.
 */
package app

interface TwoWayMapper<T, V : MappedModel> {
    fun fromV() : (V) -> T
    fun fromT() : (T) -> V
}
