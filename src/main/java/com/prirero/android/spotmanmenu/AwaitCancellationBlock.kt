package com.prirero.android.spotmanmenu

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation

internal class AwaitCancellationBlock :
    suspend (CoroutineScope) -> Nothing {

    /**
     * Suspends until cancelled and never returns normally, hence the Nothing return type.
     */
    override suspend fun invoke(scope: CoroutineScope): Nothing {
        awaitCancellation()
    }
}
