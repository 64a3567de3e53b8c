package com.prirero.android

import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import com.prirero.android.utils.fragments.ChromeCustomTabsNavigator
import shared.ViewNamed

class PrireRoNavHostFragment : NavHostFragment(), ViewNamed {

    override fun onCreateNavHostController(navHostController: NavHostController) {
        super.onCreateNavHostController(navHostController)
        context?.let { context ->
            navHostController.navigatorProvider.let {
                it.addNavigator(ChromeCustomTabsNavigator(context))
            }
        }
    }

    override val viewName: String
        get() = "nav-host"
}
