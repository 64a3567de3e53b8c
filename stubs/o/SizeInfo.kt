// Stand-in for the equivalence policy interface that o/NeverEqualPolicy.kt implements (library type,
// not served under this shape).
package o

interface SizeInfo<T> {
    fun equivalent(o: T, other: T): Boolean

    fun fallbackValue(): T
}
