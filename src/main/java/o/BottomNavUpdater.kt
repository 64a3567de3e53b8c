/*
 * Updates one bottom-navigation menu item as a Runnable. If a drawable is given, it replaces the
 * icon; a null drawable leaves the icon unchanged. It then reads the view model's current item
 * states, and sets the item both enabled and checkable only when its state is Enabled. If the
 * states are null, nothing else changes.
 */
package o

import android.graphics.drawable.Drawable
import android.view.MenuItem

import com.prirero.android.bottombar.BottomNavigationNavFragment
import com.prirero.android.bottombar.BottomNavigationViewModel
import com.prirero.android.bottombar.data.BottomNavItem

class BottomNavUpdater(private val drawable: Drawable?,
                       private val navFragment: BottomNavigationNavFragment,
                       private val item: BottomNavItem,
                       private val menuItem: MenuItem) : Runnable {
    override fun run() {
        if (drawable != null)
            menuItem.icon = drawable

        navFragment.espressoIdlingResource
        navFragment.viewModel.itemStates().value?.run {
            // Item states only apply while they match the menu's items one to one.
            if (this.size != navFragment.bottomNavigationView.menu.size()) return@run
            // getOrNull leaves the item untouched when its position is past the end of the state
            // list.
            this.getOrNull(item.position)?.let {
                val enabled = it is BottomNavigationViewModel.Enabled
                menuItem.isEnabled = enabled
                menuItem.isCheckable = enabled
            }
        }
    }
}
