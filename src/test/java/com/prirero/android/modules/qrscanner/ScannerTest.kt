/*
 * Builds two scanner view models over the same open event and nav doc, one seeing the network
 * online and one offline, then checks the QR code, avatar URL and screen list each state derives.
 * The event is set on the shared event mapper before either model is built, so both read it.
 */
package com.prirero.android.modules.qrscanner

import androidx.lifecycle.SavedStateHandle
import app.AppDependencies
import app.ScanSession
import app.ScannerViewModel
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.models.navdoc.ScannerNavDoc
import com.prirero.android.utils.ObjectMapperFactory
import core.NetworkStatus
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScannerTest {

    /**
     * A new nav doc converted from a map by the shared mapper, with the QR screen not put first.
     */
    private fun navDoc(): ScannerNavDoc = ObjectMapperFactory.getMapper()
        .convertValue(mapOf("title" to "Scan", "qr" to "fallback", "is_qr_code_first" to false), ScannerNavDoc::class.java)

    @Test
    fun myQrCodeIsTheOpenEventsAndOfflineOnlyItShows() {
        AppDependencies.spanEventMapper.event = PrireRoEvent(eid = "expo", pid = "p7", privateKey = "k9")
        val online = ScannerViewModel(scanSession = ScanSession(false, MutableStateFlow(NetworkStatus.Online)),
            arguments = SavedStateHandle(mapOf("nav_doc" to navDoc())))
        val offline = ScannerViewModel(scanSession = ScanSession(false, MutableStateFlow(NetworkStatus.Offline)),
            arguments = SavedStateHandle(mapOf("nav_doc" to navDoc())))

        // The expected code is "DB" followed by the event's pid ("p7"), a dash and its private key
        // ("k9").
        assertEquals("DBp7-k9", online.state.value.qrCode)
        assertEquals("p7-photo/photo", online.state.value.qrAvatarUrl)
        assertEquals(listOf(ScannerScreen.Scan, ScannerScreen.QR), online.state.value.screens)
        // Offline, the Scan screen is dropped and only QR remains, though the doc does not put QR
        // first.
        assertEquals(listOf(ScannerScreen.QR), offline.state.value.screens)
    }
}
