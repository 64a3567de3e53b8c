/*
 * Pushes each scanner state into the fragment, setting the QR image before the avatar URL; other
 * state fields are ignored.
 */
package com.prirero.android.modules.qrscanner

import o.ScannerViewState as ScannerState
import kotlinx.coroutines.flow.FlowCollector

internal class QrStateCollector(
    private val fragment: ScannerQrFragment
) : FlowCollector<ScannerState> {

    override suspend fun emit(value: ScannerState) {
        fragment.setQrImage(value.qrCode)
        fragment.setQrAvatar(value.qrAvatarUrl)
    }
}
