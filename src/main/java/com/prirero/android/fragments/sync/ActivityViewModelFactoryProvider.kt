/*
 * Supplies the default ViewModel factory of a fragment's host activity, so view models are created
 * at activity scope.
 */
package com.prirero.android.fragments.sync

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
            fragment.requireActivity().defaultViewModelProviderFactory
}
