package app

import android.view.MenuItem
import com.prirero.android.fragments.CoreFragment as NavFrg
import com.prirero.android.models.actions.NavigationBarAction

class NavigationActionMenuClickListener(private val frg: NavFrg, private val action: NavigationBarAction) :
    MenuItem.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        frg.handleNavigationAction(action)
        return true
    }
}
