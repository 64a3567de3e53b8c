/*
 * Wraps each open helper from a delegate factory with the given query callback and executor. Its
 * nested classes and companion functions build navigation directions, argument bundles and options
 * for document and home screens. navigateToHome edits a navigation graph in place: it drops any
 * home node, adds a fragment destination for the document's type under the home id, makes that the
 * start destination and registers the to-home action. homeOptions and offlineHomeOptions pop back
 * to their home destination and leave it on the stack.
 */
package app

import android.os.Bundle
import androidx.navigation.NavAction
import androidx.navigation.NavDirections as NavigationDirection
import androidx.navigation.NavGraph as DestinationGraph
import androidx.navigation.NavOptions as NavigationOptions
import androidx.navigation.NavigatorProvider as DestinationProvider
import androidx.navigation.fragment.FragmentNavigator as ScreenNavigator
import androidx.room.RoomDatabase
import com.honda.hondaevents.R
import com.prirero.android.NavDirectionsType
import com.prirero.android.models.navdoc.NavDoc
import java.util.concurrent.Executor
import androidx.sqlite.db.SupportSQLiteOpenHelper as OpenHelper
import o.QueryCallbackOpenHelper as CallbackOpenHelper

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
     * Each call creates a fresh helper from the delegate for the request and wraps it; every
     * wrapped helper shares the same callback and executor.
     */
    override fun create(request: OpenHelper.Configuration): OpenHelper {
        val action = CallbackOpenHelper(delegate.create(request), roomDatabase, executor)
        return action
    }

    /**
     * The destination comes from the document's direction type; show_nav_back stays true and
     * is_home false through the bundleOf defaults.
     */
    class DocDirection(doc: NavDoc, isBeforeStart: Boolean, withToolbar: Boolean) : NavigationDirection {
        override val actionId = doc.navDirectionsType.fragmentDestination
        override val arguments = bundleOf(doc, isBeforeStart, withToolbar)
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
            // fullscreen is read from the document rather than passed in; for HomeDirection the
            // bundle holds is_before_start false, with_toolbar true, show_nav_back true and
            // is_home true.
            return androidx.core.os.bundleOf(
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
            // Any home node found is removed before the new destination is added under the same
            // id.
            val homeId = nav.findNode(R.id.fragment_home, true)
            homeId?.let { nav.remove(homeId) }
            navigateTo(activity, nav, doc.navDirectionsType, R.id.fragment_home)
            // The start destination is set only after a destination with that id has been added to
            // the graph.
            nav.setStartDestination(R.id.fragment_home)

            val options = NavigationOptions.Builder()
                .also {
                    it.setEnterAnim(2130772000)
                    it.setExitAnim(2130772001)
                    it.setPopEnterAnim(2130772000)
                    it.setPopExitAnim(2130772001)
                }
                .build()
            // The action uses the same animation values as homeOptions but no popUpTo, and carries
            // home arguments built from the document.
            nav.putAction(
                R.id.to_fragment_home,
                NavAction(R.id.fragment_home, options, bundleOf(doc = doc, isHome = true))
            )
        }

        @JvmStatic
        fun navigateTo(activity: DestinationProvider, nav: DestinationGraph, type: NavDirectionsType, id: Int) {
            val args = ScreenNavigator.Destination(activity)
            args.id = id
            // No parent is set, so the graph takes this destination.
            args.parent = null
            args.setClassName(type.fragmentName)

            nav.addDestination(args)
        }

        @JvmStatic
        fun homeOptions() = NavigationOptions.Builder()
            .also {
                // popUpTo with inclusive false pops everything above the home destination but
                // keeps home itself on the stack.
                it.setPopUpTo(R.id.fragment_home, false)
                it.setLaunchSingleTop(false)
                it.setEnterAnim(2130772000)
                it.setExitAnim(2130772001)
                it.setPopEnterAnim(2130772000)
                it.setPopExitAnim(2130772001)
            }
            .build()

        @JvmStatic
        fun offlineHomeOptions() = NavigationOptions.Builder()
            .also {
                it.setPopUpTo(R.id.fragment_offline_home, false)
                it.setLaunchSingleTop(false)
                it.setEnterAnim(2130772000)
                it.setExitAnim(2130772001)
                it.setPopEnterAnim(2130772000)
                it.setPopExitAnim(2130772001)
            }
            .build()
    }
}
