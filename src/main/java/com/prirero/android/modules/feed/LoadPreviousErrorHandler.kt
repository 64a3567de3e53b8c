package com.prirero.android.modules.feed

import common.Logger
import kotlinx.coroutines.flow.FlowCollector

class LoadPreviousErrorHandler(private val creator: TopLevelFeedBlockCreator) {
    suspend fun handle(collector: FlowCollector<*>, e: Throwable) {
        Logger.report(e)
        creator.loading = false
    }
}
