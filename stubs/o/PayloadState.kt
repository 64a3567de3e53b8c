// Stand-in for the paged-list state that o/CountSupplier.kt, o/CountUpdater.kt, o/PayloadCollector.kt
// and o/ReuseCheckSupplier.kt read and update (library internals, renamed; not served): the current
// item and its count, the pending and count states, and the provider it reads from.
package o

abstract class PayloadState {
    abstract val pendingState: ValueState
    abstract val countState: ValueState
    abstract val source: Source

    abstract fun currentItem(): Item?

    interface Item {
        fun write(): Int?
    }

    interface Source {
        val provider: Provider
    }

    interface Provider {
        fun current(): Any?
    }
}

/** A readable and writable state value (library type, not served under this shape). */
interface ValueState {
    fun getValue(): Any?
    fun setValue(value: Any?)
}
