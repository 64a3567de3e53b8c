/*
 * Returns, on each call, the ViewModelStore of the fragment's activity, throwing if the fragment
 * is detached.
 */
package com.prirero.android.spotmanmenu

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore as ModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : Function0<ModelStore> {
    override fun invoke(): ModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
