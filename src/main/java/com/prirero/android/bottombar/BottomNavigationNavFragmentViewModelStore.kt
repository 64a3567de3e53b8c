package com.prirero.android.bottombar

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModelStore as ModelStore

class BottomNavigationNavFragmentViewModelStore(private val ownerProducer: () -> ViewModelStoreOwner) : Function0<ViewModelStore> {
    /**
     * ownerProducer runs on every call, so neither the owner nor the store is cached.
     */
    override fun invoke(): ModelStore = ownerProducer().viewModelStore}
