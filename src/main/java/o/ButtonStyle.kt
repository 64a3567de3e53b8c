/*
 * Holds an immutable set of values: a label, dropdown entries, scroll and handle settings,
 * optional start and end cursors with widths, a start padding, a change event and four edge
 * values. It gives these values value equality: equals and hashCode both cover all fourteen
 * constructor properties, so instances that compare equal hash alike and can serve as map keys or
 * set members.
 */
package o

class ButtonStyle(
    val label: String,
    val items: List<DropdownMenuEntry>,
    val scroll: ScrollDefaults,
    val startCursor: CursorBase?,
    val startWidth: Float,
    val endCursor: CursorBase?,
    val endWidth: Float,
    val startPadding: Float,
    val handle: HandleDefaults,
    val event: TextFieldValueChange,
    val top: Float,
    val bottom: Float,
    val left: Float,
    val right: Float,
) : AppBarBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact runtime class must match, so a subclass instance is never equal to a plain
        // ButtonStyle.
        if (other == null || this::class != other::class) return false

        other as ButtonStyle

        if (label != other.label) return false
        if (startCursor != other.startCursor) return false
        if (startWidth != other.startWidth) return false
        if (endCursor != other.endCursor) return false
        if (endWidth != other.endWidth) return false
        if (startPadding != other.startPadding) return false
        if (handle != other.handle) return false
        if (event != other.event) return false
        if (top != other.top) return false
        if (bottom != other.bottom) return false
        if (left != other.left) return false
        if (right != other.right) return false
        if (scroll != other.scroll) return false
        // List equality compares entries pairwise in order, so the same entries in another order
        // make the styles differ.
        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        var result = label.hashCode()
        result = 31 * result + items.hashCode()
        // A null cursor adds 0 before the next multiply. For example, a label hash of 7 and an
        // items hash of 2 give 7*31+2=219, and then 219*31+0=6789.
        result = 31 * result + (startCursor?.hashCode() ?: 0)
        result = 31 * result + startWidth.hashCode()
        result = 31 * result + (endCursor?.hashCode() ?: 0)
        result = 31 * result + endWidth.hashCode()
        result = 31 * result + startPadding.hashCode()
        result = 31 * result + handle.hashCode()
        result = 31 * result + event.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + bottom.hashCode()
        result = 31 * result + left.hashCode()
        result = 31 * result + right.hashCode()
        result = 31 * result + scroll.hashCode()
        return result
    }
}
