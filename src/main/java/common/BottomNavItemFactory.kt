package common

import com.prirero.android.bottombar.data.BottomNavItem
import com.prirero.android.utils.ObjectMapperFactory

/** Makes the bottom bar's items from the menu items marked for it. */
object BottomNavItemFactory {
    /** The most items a bottom navigation bar shows. */
    private const val MAX_ITEMS = 5

    /** The item a menu entry describes, or null when it does not read as one. */
    fun createItem(menuItem: Map<String, Any>): BottomNavItem? =
        try {
            ObjectMapperFactory.getMapper().convertValue(menuItem, BottomNavItem::class.java)
        } catch (e: IllegalArgumentException) {
            null
        }

    /** The items in bar order, as many as the bar holds. */
    fun arrangeItems(items: List<BottomNavItem>): List<BottomNavItem> = items.take(MAX_ITEMS)
}
