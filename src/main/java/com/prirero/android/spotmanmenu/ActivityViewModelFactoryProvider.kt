/*
 * Returns, on each call, the hosting activity's default ViewModel factory; requireActivity throws
 * if the fragment is detached.
 */
package com.prirero.android.spotmanmenu

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider as ModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) : Function0<ModelProvider.Factory> {
    override fun invoke(): ModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
