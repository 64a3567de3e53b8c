package com.prirero.android.modules.qrscanner

import o.ScannerViewState
import kotlinx.coroutines.flow.FlowCollector

internal class ScanStateCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<ScannerViewState> {
    /**
     * Emits exactly one Boolean per state, in the order the states arrive.
     */
    override suspend fun emit(value: ScannerViewState) {
        collector.emit(value.scanning)
    }
}
