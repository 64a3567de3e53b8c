/*
 * Yields a ViewModelStore on demand by calling the owner producer at every invoke, so the owner is
 * resolved only when needed.
 */
package com.prirero.android.bottombar

import androidx.lifecycle.ViewModelStoreOwner as ModelStoreOwner
import androidx.lifecycle.ViewModelStore as ModelStore

class BottomNavigationNavFragmentViewModelStore(private val ownerProducer: () -> ModelStoreOwner) : Function0<ModelStore> {
    override fun invoke(): ModelStore = ownerProducer().viewModelStore}
