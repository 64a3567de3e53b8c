/*
 * Looks up a ViewModelStore on demand: each invoke calls storeProducer again and returns that
 * owner's viewModelStore, so nothing is cached.
 */
package com.prirero.android.offline

import kotlin.jvm.internal.Lambda
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val storeProducer: () -> ViewModelStoreOwner) :
    Lambda<ViewModelStore>(0), () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return storeProducer.invoke().viewModelStore
    }
}
