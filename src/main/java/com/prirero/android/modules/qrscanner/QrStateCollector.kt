package com.prirero.android.modules.qrscanner

import o.ScannerViewState
import kotlinx.coroutines.flow.FlowCollector

internal class QrStateCollector(
    private val fragment: ScannerQrFragment
) : FlowCollector<ScannerViewState> {

    /**
     * Every state updates both the image and the avatar, even if only one of them changed.
     */
    override suspend fun emit(value: ScannerViewState) {
        fragment.setQrImage(value.qrCode)
        fragment.setQrAvatar(value.qrAvatarUrl)
    }
}
