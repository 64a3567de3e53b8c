/*
 * Turns a scanner-state flow into a flow of scanning flags; each collect call collects the source
 * again through a ScanStateCollector.
 */
package com.prirero.android.modules.qrscanner

import o.ScannerViewState as ScannerState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ScanStateFlow(private val observationFlow: Flow<ScannerState>) :
    Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        observationFlow.collect(ScanStateCollector(collector))
    }
}
