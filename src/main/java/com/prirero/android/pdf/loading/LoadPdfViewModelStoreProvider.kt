/*
 * Each invoke calls the owner producer anew and returns the viewModelStore of whatever owner it
 * yields.
 */
package com.prirero.android.pdf.loading

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class LoadPdfViewModelStoreProvider(
    private val function: () -> ViewModelStoreOwner,
) : () -> ViewModelStore {

    override operator fun invoke(): ViewModelStore {
        return function().viewModelStore
    }
}
