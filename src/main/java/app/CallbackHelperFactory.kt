package app

import android.os.Bundle
import androidx.room.RoomDatabase
import com.honda.hondaevents.R
import com.prirero.android.NavDirectionsType
import com.prirero.android.models.navdoc.NavDoc
import java.util.concurrent.Executor

/**
 * [OpenHelper.Factory] that wraps each helper created by [delegate] in a [CallbackOpenHelper]
 * together with the given callback and executor.
 */
class CallbackHelperFactory(
    private val delegate: OpenHelper.Factory,
    private val roomDatabase: RoomDatabase.QueryCallback,
    private val executor: Executor
) : OpenHelper.Factory {
    /**
     * Every call wraps a new delegate helper, but all the wrappers share the same query callback
     * and executor.
     */
    override fun create(request: OpenHelper.Configuration): OpenHelper {
        val action = CallbackOpenHelper(delegate.create(request), roomDatabase, executor)
        return action
    }

    class DocDirection(doc: NavDoc, isBeforeStart: Boolean, withToolbar: Boolean) : NavigationDirection {
        override val actionId = doc.navDirectionsType.destinationId
        override val arguments = bundleOf(doc, isBeforeStart, true)
    }

    class HomeDirection(doc: NavDoc) : NavigationDirection {
        override val actionId = R.id.to_fragment_home
        override val arguments = bundleOf(doc, isHome = true)
    }

    class OfflineHome : NavigationDirection {
        override val actionId = R.id.to_fragment_offline_home
        override val arguments = Bundle(0)
    }

    companion object {
        @JvmStatic
        fun bundleOf(
            doc: NavDoc,
            isBeforeStart: Boolean = false,
            withToolbar: Boolean = true,
            showNavBack: Boolean = true,
            isHome: Boolean = false
        ): Bundle {
            // These keys are the argument names. "fullscreen" is always taken from the doc and
            // cannot be set by a parameter.
            return BundleUtils.bundleOf(
                "nav_doc" to doc,
                "is_before_start" to isBeforeStart,
                "with_toolbar" to withToolbar,
                "fullscreen" to doc.isFullscreen,
                "show_nav_back" to showNavBack,
                "is_home" to isHome
            )
        }

        @JvmStatic
        fun navigateToHome(activity: DestinationProvider, nav: DestinationGraph, doc: NavDoc) {
            // Any existing home entry is popped and removed before home is added again and
            // navigated to.
            val homeId = nav.popBackStack(R.id.fragment_home, true)
            homeId?.let { nav.removeEntry(homeId) }
            navigateTo(activity, nav, doc.navDirectionsType, R.id.fragment_home)
            nav.popTo(R.id.fragment_home)

            val options = NavigationOptions.Builder()
                .also {
                    // Enter and pop-enter share one animation, and exit and pop-exit share
                    // another, the same pair as in homeOptions and offlineHomeOptions.
                    it.enterAnim = 2130772000
                    it.exitAnim = 2130772001
                    it.popEnterAnim = 2130772000
                    it.popExitAnim = 2130772001
                }
                .build()
            nav.navigate(
                R.id.to_fragment_home,
                NavActions.Action(R.id.fragment_home, options, bundleOf(doc = doc, isHome = true))
            )
        }

        @JvmStatic
        fun navigateTo(activity: DestinationProvider, nav: DestinationGraph, type: NavDirectionsType, id: Int) {
            val args = ScreenNavigator.Destination(activity)
            args.destinationId = id
            // No popUpTo is set, so adding this destination pops nothing from the back stack.
            args.popUpTo = null
            args.route = type.route

            nav.addDestination(args)
        }

        @JvmStatic
        fun homeOptions() = NavigationOptions.Builder()
            .also {
                it.destinationId = R.id.fragment_home

                it.popUpTo = null
                it.inclusive = false
                it.singleTop = false
                it.enterAnim = 2130772000
                it.exitAnim = 2130772001
                it.popEnterAnim = 2130772000
                it.popExitAnim = 2130772001
            }
            .build()

        @JvmStatic
        fun offlineHomeOptions() = NavigationOptions.Builder()
            .also {
                // Matches homeOptions in every setting except the destination.
                it.destinationId = R.id.fragment_offline_home
                it.popUpTo = null
                it.inclusive = false
                it.singleTop = false
                it.enterAnim = 2130772000
                it.exitAnim = 2130772001
                it.popEnterAnim = 2130772000
                it.popExitAnim = 2130772001
            }
            .build()
    }
}
