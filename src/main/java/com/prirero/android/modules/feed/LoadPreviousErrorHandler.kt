package com.prirero.android.modules.feed

import common.Logger as ErrorReporter
import kotlinx.coroutines.flow.FlowCollector

class LoadPreviousErrorHandler(private val creator: TopLevelFeedBlockCreator) {
    suspend fun handle(collector: FlowCollector<*>, e: Throwable) {
        ErrorReporter.report(e)
        creator.loading = false
    }
}
