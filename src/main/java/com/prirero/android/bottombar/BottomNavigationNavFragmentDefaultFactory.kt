/*
 * Supplies a ViewModelProvider.Factory on demand, preferring the default factory of the lazily
 * produced owner and falling back to the fragment's own default factory.
 */
package com.prirero.android.bottombar

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory as DefaultFactoryProvider
import androidx.lifecycle.ViewModelProvider

class BottomNavigationNavFragmentDefaultFactory(private val ownerProducer:() -> Any?, private val
fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    /**
     * A null owner, or one that does not provide a default factory, makes the safe cast null, so
     * the fragment's factory is returned.
     */
    override fun invoke(): ViewModelProvider.Factory =
        (ownerProducer() as? DefaultFactoryProvider)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
