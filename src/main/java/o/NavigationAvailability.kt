/*
 * Declares offline-availability checks for menu rows and bottom-bar items, plus a suspending map
 * lookup by path.
 */
package o

import com.prirero.android.bottombar.data.BottomNavItem
import com.prirero.android.spotmanmenu.rows.ItemRow

interface NavigationAvailability {
    fun isRowAvailableOffline(row: ItemRow): Boolean
    fun isNavItemAvailableOffline(item: BottomNavItem): Boolean
    suspend fun read(path: String): Map<String, Any>?
}
