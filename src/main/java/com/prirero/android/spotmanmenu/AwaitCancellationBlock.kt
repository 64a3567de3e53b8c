/*
 * Suspending block that never returns normally; it stays suspended until its coroutine is
 * cancelled.
 */
package com.prirero.android.spotmanmenu

import kotlinx.coroutines.CoroutineScope as NoteDao
import kotlinx.coroutines.awaitCancellation

internal class AwaitCancellationBlock :
    suspend (NoteDao) -> Nothing {

    override suspend fun invoke(scope: NoteDao): Nothing {
        awaitCancellation()
    }
}
