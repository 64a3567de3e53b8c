/*
 * Turns an owner producer into a ViewModelStore producer; each invoke calls the producer again and
 * returns that owner's store.
 */
package com.prirero.android.offline.sessiondetails

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class SessionDetailsViewModelStoreProvider(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStore {

    override operator fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
