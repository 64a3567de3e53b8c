package com.prirero.android.spotmanmenu

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Returns the activity's store, so models are shared by that activity's fragments. Throws if the
 * fragment is not attached.
 */
class ActivityViewModelStoreProvider(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
