/*
 * Holds a lock object, a spec and a count that only the internal constructor sets. The no-argument
 * constructor leaves them null and zero. A static helper samples a vector spec at a time given in
 * milliseconds.
 */
package o

class Counter {
    var lock: Any? = null
    private var spec: CounterSpec? = null
    var count = 0

    internal constructor(spec: CounterSpec) {
        lock = Object()
        this.spec = spec
        count = 0
    }

    constructor()

    companion object {
        @JvmStatic
        fun <V : ValueVector> convert(
            count: VectorSpec<V>,
            timeMillis: Long,
            screenSpan: V,
            rowSpan: V,
            columnSpan: V
        ): V {
            // Milliseconds become nanoseconds before sampling, so 5 ms becomes 5,000,000.
            return count.valueAtNanos(
                timeMillis * 1000000,
                screenSpan,
                rowSpan,
                columnSpan
            )
        }
    }
}
