package o

import com.prirero.android.bottombar.data.BottomNavItem
import com.prirero.android.spotmanmenu.rows.ItemRow

/**
 * Decides which menu rows and bottom navigation items may be shown.
 */
interface NavigationAvailability {
    fun isItemVisible(row: ItemRow): Boolean
    fun isNavVisible(item: BottomNavItem): Boolean
    suspend fun load(str: String): Map<String, Any>
}
