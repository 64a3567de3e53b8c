/*
 * Adjusts fragment tracking in two ways. Three fragment types are never tracked. A fragment's view
 * name comes from its own ViewNamed value when that value is non-empty, and otherwise from the
 * inherited default. Every resolved name is logged.
 */
package o

import androidx.fragment.app.Fragment
import com.bumptech.glide.manager.SupportRequestManagerFragment
import com.datadog.android.rum.tracking.AcceptAllSupportFragments
import com.prirero.android.PrireRoNavHostFragment
import com.prirero.android.bottombar.BottomNavigationNavFragment
import common.Logger as InternalLogger
import shared.ViewNamed

/**
 * Skips Glide and navigation host fragments, and prefers a fragment's own non-empty view name.
 */
class ViewNameFragmentFilter : AcceptAllSupportFragments() {

    /**
     * Any fragment of one of these three types returns false and is kept out of tracking, and
     * every other fragment is accepted.
     */
    override fun accept(component: Fragment): Boolean {
        return component !is SupportRequestManagerFragment
            && component !is PrireRoNavHostFragment
            && component !is BottomNavigationNavFragment
    }

    override fun getViewName(component: Fragment): String? {
        // An empty viewName counts as unset and falls back to the inherited name.
        val name = if (component is ViewNamed && component.viewName.isNotEmpty()) {
            component.viewName
        } else {
            super.getViewName(component)
        }

        InternalLogger.log("view name: $name")
        return name
    }
}
