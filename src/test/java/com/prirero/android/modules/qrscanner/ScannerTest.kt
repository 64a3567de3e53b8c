package com.prirero.android.modules.qrscanner

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import app.AppDependencies
import app.ScanSession
import app.ScannerViewModel
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.models.navdoc.ScannerNavDoc
import com.prirero.android.utils.ObjectMapperFactory
import core.NetworkStatus
import kotlinx.coroutines.flow.MutableStateFlow
import o.ScanImage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScannerTest {

    private fun navDoc(): ScannerNavDoc = ObjectMapperFactory.getMapper()
        .convertValue(mapOf("title" to "Scan", "qr" to "fallback", "is_qr_code_first" to false), ScannerNavDoc::class.java)

    @Test
    fun scannedCodeRunsTheScanUntilTheNavDocsIntegrityCheck() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .apply { get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light) }.setup().get()
        val host = Fragment().apply { arguments = bundleOf("nav_doc" to navDoc()) }
        activity.supportFragmentManager.beginTransaction().add(host, "host").commitNow()
        val viewModel = ViewModelProvider(host, ScannerViewModel.Factory(host, host.arguments))[ScannerViewModel::class.java]
        val camera = ScannerCameraFragment().apply { withViewModel(viewModel) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, camera).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val matrix = QRCodeWriter().encode("ticket-42", BarcodeFormat.QR_CODE, 240, 240)
        val luminance = ByteArray(240 * 240) { if (matrix[it % 240, it / 240]) 0 else -1 }
        ProcessCameraProvider.getInstance(activity).get().deliverFrame(ScanImage(luminance, 240, 240, 240))

        // The frame is read off the main thread; its code reaches the view model on the main thread,
        // whose scan stops at ScannerNavDoc.getActions' integrity check (its tables are empty).
        // The camera stand-in also hands the frame to analyzers that earlier tests' screens bound: idle on until this scan stops.
        val stopsInGetActions = { t: Throwable? ->
            t?.stackTrace?.firstOrNull { it.className == ScannerNavDoc::class.java.name }?.methodName == "getActions" }
        var thrown: Throwable? = null
        val end = System.currentTimeMillis() + 5000
        while (!(viewModel.state.value.scanning && stopsInGetActions(thrown)) && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            thrown = runCatching { shadowOf(Looper.getMainLooper()).idle() }.exceptionOrNull()
        }
        assertTrue(viewModel.state.value.scanning)
        assertTrue(stopsInGetActions(thrown))
    }

    @Test
    fun myQrCodeIsTheOpenEventsAndOfflineOnlyItShows() {
        AppDependencies.spanEventMapper.event = PrireRoEvent(eid = "expo", pid = "p7", privateKey = "k9")
        val online = ScannerViewModel(scanSession = ScanSession(false, MutableStateFlow(NetworkStatus.Online)),
            arguments = SavedStateHandle(mapOf("nav_doc" to navDoc())))
        val offline = ScannerViewModel(scanSession = ScanSession(false, MutableStateFlow(NetworkStatus.Offline)),
            arguments = SavedStateHandle(mapOf("nav_doc" to navDoc())))

        assertEquals("DBp7-k9", online.state.value.qrCode)
        assertEquals("p7-photo/photo", online.state.value.qrAvatarUrl)
        assertEquals(listOf(ScannerScreen.Scan, ScannerScreen.QR), online.state.value.screens)
        assertEquals(listOf(ScannerScreen.QR), offline.state.value.screens)
    }
}
