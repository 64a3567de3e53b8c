/*
 * Returns the current owner's ViewModelStore by calling the supplied function on each invoke, so
 * the owner is looked up at call time.
 */
package com.prirero.android.ui.videocall

import androidx.lifecycle.ViewModelStore
import o.ViewModelStoreOwner

class VideoCallFragmentViewModelStore(
    private val storeOwner: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = storeOwner().viewModelStore
}
