package com.prirero.android.offline

import kotlin.jvm.internal.Lambda
import o.`AndroidViewHolder$layoutNode$1$1`
import o.setSavedStateRegistryOwner

/**
 * Calls storeProducer on every invoke and returns its viewModelStore, without caching it.
 */
class ViewModelStoreProvider(private val storeProducer: () -> setSavedStateRegistryOwner) :
    Lambda<`AndroidViewHolder$layoutNode$1$1`>(0), () -> `AndroidViewHolder$layoutNode$1$1` {

    override fun invoke(): `AndroidViewHolder$layoutNode$1$1` {
        return storeProducer.invoke().viewModelStore
    }
}
