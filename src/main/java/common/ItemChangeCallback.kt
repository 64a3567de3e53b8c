package common

/** Told which items of a list changed, were inserted, moved or removed. */
interface ItemChangeCallback {
    fun onItemsChanged(positionStart: Int, itemCount: Int, payloads: Any?)

    fun onItemsInserted(positionStart: Int, itemCount: Int)

    fun onItemMoved(fromPosition: Int, toPosition: Int)

    fun onItemsRemoved(positionStart: Int, itemCount: Int)
}
