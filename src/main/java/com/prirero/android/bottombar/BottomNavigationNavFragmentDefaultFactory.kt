package com.prirero.android.bottombar

import androidx.fragment.app.Fragment
import o.DefaultFactoryProvider
import o.ModelProvider

class BottomNavigationNavFragmentDefaultFactory(private val ownerProducer:() -> Any?, private val
fragment: Fragment) : Function0<ModelProvider.ModelFactory> {
    /**
     * A null owner, an owner that is not a provider, or a null provider factory falls back to the
     * fragment's factory.
     */
    override fun invoke(): ModelProvider.ModelFactory =
        (ownerProducer() as? DefaultFactoryProvider)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
