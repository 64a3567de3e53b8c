/*
 * Builds and handles a text action-mode menu from four optional callbacks. onCreateActionMode adds
 * an item for each callback that is set, and updateMenuItems later brings the menu in line with
 * the current callbacks. onActionItemClicked routes a click by MenuItemOption id alone, runs the
 * matching callback and finishes the mode. Because the callbacks are var, a change to them reaches
 * the menu only when updateMenuItems runs.
 */
package o

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import androidx.compose.ui.platform.actionmodecallback.MenuItemOption

class TextActionModeCallback(
    val initial: (() -> Unit)? = null,
    var arcData: ArcData = ArcData.defaultValue(),
    var copy: (() -> Unit)? = null,
    var paste: (() -> Unit)? = null,
    var cut: (() -> Unit)? = null,
    var selectAll: (() -> Unit)? = null
) {
    fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        // item must be non-null, or the !! throws.
        when (item!!.itemId) {
            MenuItemOption.Copy.id -> {
                copy?.invoke()
            }

            MenuItemOption.Paste.id -> {
                paste?.invoke()
            }

            MenuItemOption.Cut.id -> {
                cut?.invoke()
            }

            MenuItemOption.SelectAll.id -> {
                selectAll?.invoke()
            }

            else -> return false
        }
        // This is reached only for the four known ids, even when the matching callback is null.
        // The mode is closed and the click is reported as handled, while unknown ids return false.
        mode?.finish()
        return true
    }

    class AttrIds(
        val rowCount: Int,
        val columnCount: Int,
    ) {
        companion object {
            // Resource ids.
            val firstAttrs = intArrayOf(
                2130968625,
                2130968626,
                2130968924,
                2130968925,
                2130968926,
                2130969021,
                2130969022,
                2130969160,
                2130969326,
                2130969882,
                2130969883,
                2130969884
            )

            val secondAttrs = intArrayOf(
                2130969176,
                2130969234,
                2130969235,
                2130969236,
                2130969248,
                2130969249,
                2130969250,
                2130969251,
                2130969253,
                2130969260
            )
        }
    }

    fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        // Both arguments must be non-null, or requireNotNull throws IllegalArgumentException.
        // Returning true lets the action mode start.
        requireNotNull(menu)
        requireNotNull(mode)
        if (copy != null) {
            menu.addItem(MenuItemOption.Copy)
        }
        if (paste != null) {
            menu.addItem(MenuItemOption.Paste)
        }
        if (cut != null) {
            menu.addItem(MenuItemOption.Cut)
        }
        if (selectAll != null) {
            menu.addItem(MenuItemOption.SelectAll)
        }
        return true
    }

    fun updateMenuItems(menu: Menu) {
        updateMenuItem(menu, MenuItemOption.Copy, copy)
        updateMenuItem(menu, MenuItemOption.Paste, paste)
        updateMenuItem(menu, MenuItemOption.Cut, cut)
        updateMenuItem(menu, MenuItemOption.SelectAll, selectAll)
    }

    // Adds the item when its callback is set and removes it when the callback is gone.
    private fun updateMenuItem(menu: Menu, option: MenuItemOption, callback: (() -> Unit)?) {
        if (callback != null && menu.findItem(option.id) == null) {
            menu.addItem(option)
        } else if (callback == null && menu.findItem(option.id) != null) {
            menu.removeItem(option.id)
        }
    }

    private fun Menu.addItem(option: MenuItemOption) {
        // The item keeps the option's id, so updateMenuItem can find or remove it later through
        // findItem and removeItem.
        add(Menu.NONE, option.id, option.order, option.titleResource)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
    }
}
