package o

import androidx.navigation.NavOptions
import com.honda.hondaevents.R

/**
 * Options for opening a bottom-bar tab's destination: the stack is cut back to the home tab and the tab
 * opens once. With overlapped transitions (FeatureFlags) the new tab fades in over the old one with
 * the home animations (the pair CallbackHelperFactory.homeOptions uses); otherwise it replaces it at once.
 */
object NavTransitions {

    @JvmStatic
    fun enterOptions(): NavOptions = NavOptions.Builder()
        .setPopUpTo(R.id.fragment_home, false)
        .setLaunchSingleTop(true)
        .setEnterAnim(2130772000)
        .setExitAnim(2130772001)
        .build()

    @JvmStatic
    fun exitOptions(): NavOptions = NavOptions.Builder()
        .setPopUpTo(R.id.fragment_home, false)
        .setLaunchSingleTop(true)
        .build()
}
