package app

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.prirero.android.fragments.NavFragment
import com.prirero.android.models.navdoc.NavDoc

/**
 * Base of the view models of server-driven screens: holds the screen's nav document, taken from
 * the "nav_doc" argument that the saved-state handle carries.
 */
abstract class NavDocViewModel<ND : NavDoc>(handle: SavedStateHandle) : ViewModel() {
    val navDoc: ND? = handle.get<ND>(NavFragment.ARG_NAV_DOC)
}
