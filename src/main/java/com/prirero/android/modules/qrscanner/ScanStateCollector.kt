/*
 * Adapts a Boolean collector to scanner states by forwarding only each state's scanning flag,
 * suspending as the downstream emit does.
 */
package com.prirero.android.modules.qrscanner

import o.ScannerViewState as ScannerState
import kotlinx.coroutines.flow.FlowCollector

internal class ScanStateCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<ScannerState> {
    override suspend fun emit(value: ScannerState) {
        collector.emit(value.scanning)
    }
}
