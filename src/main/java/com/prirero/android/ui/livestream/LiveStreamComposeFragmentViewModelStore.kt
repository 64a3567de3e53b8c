/*
 * Returns the current owner's ViewModelStore by calling the supplied function on each invoke, so
 * the owner is looked up at call time rather than captured once.
 */
package com.prirero.android.ui.livestream

import androidx.lifecycle.ViewModelStore
import o.ViewModelStoreOwner

class LiveStreamComposeFragmentViewModelStore(
    private val storeOwner: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = storeOwner().viewModelStore
}
