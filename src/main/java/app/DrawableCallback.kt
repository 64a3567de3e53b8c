/*
 * Declares callbacks for a drawable being changed, removed or added. It also nests IndexHeap, a
 * min-heap of ints whose entries stay reachable through stable handles: indices maps a heap
 * position to its handle, and handles maps a handle back to its position.
 */
package app

import android.graphics.drawable.Drawable

interface DrawableCallback {
    fun onChanged(drawable: Drawable?)

    fun onRemoved(drawable: Drawable?)

    fun onAdded(drawable: Drawable?)

    /**
     * Min-heap of values with stable handles; [indices] and [handles] map heap positions and handles to each other.
     */
    class IndexHeap {
        @JvmField
        var size = 0

        @JvmField
        var firstFreeHandle = 0

        @JvmField
        var values = IntArray(16)

        @JvmField
        var indices = IntArray(16)

        // Unused slots link to the next free handle.
        @JvmField
        var handles = IntArray(16) { it + 1 }

        fun siftUp(index: Int) {
            val values = values
            val value = values[index]
            var current = index
            while (current > 0) {
                // Same as (current - 1) / 2; for example, positions 1 and 2 give parent 0, and 4
                // gives 1.
                val parent = ((current + 1) shr 1) - 1
                // Equal values stop the climb, so ties keep their order.
                if (values[parent] <= value) {
                    break
                }
                swap(parent, current)
                current = parent
            }
        }

        fun swap(first: Int, second: Int) {
            val values = values
            val indices = indices
            val handles = handles
            val value = values[first]
            values[first] = values[second]
            values[second] = value
            val index = indices[first]
            indices[first] = indices[second]
            indices[second] = index
            // Rewrites both handle entries so each moved handle points at its new position.
            handles[indices[first]] = first
            handles[indices[second]] = second
        }
    }
}
