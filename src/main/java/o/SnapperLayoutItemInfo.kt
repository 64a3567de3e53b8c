package o

/**
 * Provides information about an item in a snapper layout.
 */
abstract class SnapperLayoutItemInfo {

    /**
     * Returns the index of the item.
     */
    public abstract fun index(): Int

    /**
     * Returns the current size of the item.
     */
    public abstract fun size(): Int

    /**
     * Returns the current offset of the item.
     */
    public abstract fun offset(): Int

    /**
     * Reads index, offset and size at call time, so the text shows the subclass's values at that
     * moment.
     */
    public override fun toString(): String {
        return "SnapperLayoutItemInfo(index=${index()}, offset=${offset()}, size=${size()})"
    }
}
