package com.prirero.android.modules.qrscanner

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.AppDependencies
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.fragments.NavFragment
import com.prirero.android.models.navdoc.ScannerNavDoc
import com.prirero.android.utils.ObjectMapperFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScannerNavFragmentTest {

    @Test
    fun scannerScreenShowsTheScanAndMyQrTabsOverTheCameraOnceAllowed() {
        AppDependencies.spanEventMapper.event = PrireRoEvent(eid = "expo", pid = "p7", privateKey = "k9")
        common.NetworkInfo.setConnected(true)
        val navDoc = ObjectMapperFactory.getMapper()
            .convertValue(mapOf("title" to "Scan", "qr" to "fallback", "is_qr_code_first" to false), ScannerNavDoc::class.java)
        val activity = testsupport.ActivationScreens.start()
        activity.navigator!!.navigate(com.honda.hondaevents.R.id.to_fragment_scanner, bundleOf(NavFragment.ARG_NAV_DOC to navDoc))
        testsupport.ActivationScreens.idle()
        val fragment = testsupport.ActivationScreens.run { activity.screen() } as ScannerNavFragment

        val view = fragment.requireView()
        val pager = view.findViewById<androidx.viewpager.widget.ViewPager>(com.honda.hondaevents.R.id.pager)!!
        assertEquals(2, pager.adapter!!.count)
        assertEquals(View.VISIBLE, view.findViewById<View>(com.honda.hondaevents.R.id.tabs)!!.visibility)
        assertEquals(1, fragment.childFragmentManager.fragments.count { it is ScannerCameraFragment })
        // The camera asks to be allowed; the user allows it.
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(android.Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.CAMERA)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(0))
        shadowOf(Looper.getMainLooper()).idle()

        // A code in the camera's frame starts the scan (it stops at ScannerNavDoc.getActions' integrity check): the scan tab shows its progress.
        // The frame's rows are 256 bytes apart and its last row ends at its last pixel, as a device's plane may (Image.Plane.getBuffer).
        val matrix = com.google.zxing.qrcode.QRCodeWriter().encode("ticket-7", com.google.zxing.BarcodeFormat.QR_CODE, 240, 240)
        androidx.camera.lifecycle.ProcessCameraProvider.getInstance(activity).get()
            .deliverFrame(o.ScanImage(ByteArray(256 * 239 + 240) { if (it % 256 < 240 && matrix[it % 256, it / 256]) 0 else -1 }, 256, 240, 240))
        val progress = { view.findViewById<View>(com.honda.hondaevents.R.id.loadingGroup)?.visibility }
        val stopsInGetActions = { t: Throwable? -> t?.stackTrace?.firstOrNull { it.className == ScannerNavDoc::class.java.name }?.methodName == "getActions" }
        var stop: Throwable? = null
        val end = System.nanoTime() / 1_000_000 + 15_000
        while (!(progress() == View.VISIBLE && stopsInGetActions(stop)) && System.nanoTime() / 1_000_000 < end) {
            Thread.sleep(10)
            runCatching { shadowOf(Looper.getMainLooper()).idle() }.exceptionOrNull()?.let { stop = it }
        }
        assertEquals(View.VISIBLE, progress())
        assertTrue(stopsInGetActions(stop))
        common.NetworkInfo.setConnected(null)
    }

    /** My QR shown first (the doc's default): a code before the camera is not scanned until the Scan tab is chosen. */
    @Test
    fun myQrShownFirstScansNothingUntilTheScanTab() {
        AppDependencies.spanEventMapper.event = PrireRoEvent(eid = "expo", pid = "p7", privateKey = "k9")
        common.NetworkInfo.setConnected(true)
        val navDoc = ObjectMapperFactory.getMapper().convertValue(mapOf("title" to "Scan", "qr" to "fallback"), ScannerNavDoc::class.java)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .apply { get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light) }.setup().get()
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.CAMERA)
        val fragment = ScannerNavFragment().apply { arguments = bundleOf(NavFragment.ARG_NAV_DOC to navDoc) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = fragment.requireView().findViewById<com.google.android.material.tabs.TabLayout>(com.honda.hondaevents.R.id.tabs)!!
        val matrix = com.google.zxing.qrcode.QRCodeWriter().encode("ticket-7", com.google.zxing.BarcodeFormat.QR_CODE, 240, 240)
        val frame = { o.ScanImage(ByteArray(240 * 240) { if (matrix[it % 240, it / 240]) 0 else -1 }, 240, 240, 240) }
        val camera = androidx.camera.lifecycle.ProcessCameraProvider.getInstance(activity).get()
        val stopsInGetActions = { t: Throwable? -> t?.stackTrace?.any { it.className == ScannerNavDoc::class.java.name && it.methodName == "getActions" } == true }
        var stop: Throwable? = null
        val watch = { ms: Long -> val end = System.nanoTime() / 1_000_000 + ms
            while (!stopsInGetActions(stop) && tabs.visibility == View.VISIBLE && System.nanoTime() / 1_000_000 < end) {
                Thread.sleep(10)
                runCatching { shadowOf(Looper.getMainLooper()).idle() }.exceptionOrNull()?.let { stop = it }
            } }

        val pager = fragment.requireView().findViewById<androidx.viewpager.widget.ViewPager>(com.honda.hondaevents.R.id.pager)!!
        assertTrue((pager.adapter as androidx.fragment.app.FragmentStatePagerAdapter).getItem(pager.currentItem) is ScannerQrFragment)
        camera.deliverFrame(frame())
        watch(5_000)
        // On My QR the code is not scanned: the tabs stay and no scan script is looked up.
        assertEquals(View.VISIBLE, tabs.visibility)
        assertTrue(stop == null)
        // Chosen, the Scan tab scans it (up to the nav doc's integrity check, ScannerNavDoc.getActions).
        tabs.getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        camera.deliverFrame(frame())
        watch(15_000)
        assertTrue(stopsInGetActions(stop))
        common.NetworkInfo.setConnected(null)
    }

    /** A scanner nav that starts expanded shows its result sheet at once; closing it stops at the dismiss script's lookup. */
    @Test
    fun aStartExpandedScannerShowsItsResultSheet() {
        val activity = testsupport.ActivationScreens.openHome()
        val navDoc = ObjectMapperFactory.getMapper().readValue("""{"title":"Scan","qr":"fallback","start_expanded":{"header_card_block":
            {"block_type":"block_card","data":{"elements":[{"type":"text","config":{"text":"Ticket 42"}}]}}}}""", ScannerNavDoc::class.java)
        activity.navigator!!.navigate(com.honda.hondaevents.R.id.to_fragment_scanner, bundleOf(NavFragment.ARG_NAV_DOC to navDoc))
        testsupport.ActivationScreens.idle { activity.findViewById<View>(com.honda.hondaevents.R.id.blockCardLayout) != null }

        val card = activity.findViewById<android.view.ViewGroup>(com.honda.hondaevents.R.id.blockCardLayout)!!
        assertEquals("Ticket 42", (card.getChildAt(0) as android.widget.TextView).text.toString())
        // The close button hides the sheet, then reads the nav doc's dismiss script: its integrity check (ScannerNavDoc.getActions) stops it.
        val stop = runCatching { activity.findViewById<View>(com.honda.hondaevents.R.id.closeSheetButton)!!.performClick() }.exceptionOrNull()
        assertEquals("getActions", stop!!.stackTrace.first { it.className == ScannerNavDoc::class.java.name }.methodName)
    }

    /** Turned (a rotation), the scanner keeps its one camera: the restored screen takes it back rather than adding another. */
    @Test
    fun turnedTheScannerKeepsOneCamera() {
        AppDependencies.spanEventMapper.event = PrireRoEvent(eid = "expo", pid = "p7", privateKey = "k9")
        val controller = testsupport.ActivationScreens.controller()
        testsupport.ActivationScreens.idle()
        shadowOf(controller.get().application).grantPermissions(android.Manifest.permission.CAMERA)
        common.NetworkInfo.setConnected(true)
        val navDoc = ObjectMapperFactory.getMapper()
            .convertValue(mapOf("title" to "Scan", "qr" to "fallback", "is_qr_code_first" to false), ScannerNavDoc::class.java)
        controller.get().navigator!!.navigate(com.honda.hondaevents.R.id.to_fragment_scanner, bundleOf(NavFragment.ARG_NAV_DOC to navDoc))
        testsupport.ActivationScreens.idle()
        org.robolectric.RuntimeEnvironment.setQualifiers("+land")
        try {
            controller.recreate()
            testsupport.ActivationScreens.idle()
        } finally {
            org.robolectric.RuntimeEnvironment.setQualifiers("+port")
        }
        val screen = testsupport.ActivationScreens.run { controller.get().screen() } as ScannerNavFragment
        assertEquals(1, screen.childFragmentManager.fragments.count { it is ScannerCameraFragment })
        // A code in the turned camera's frame still shows the scan tab's progress.
        val matrix = com.google.zxing.qrcode.QRCodeWriter().encode("ticket-7", com.google.zxing.BarcodeFormat.QR_CODE, 240, 240)
        androidx.camera.lifecycle.ProcessCameraProvider.getInstance(controller.get()).get()
            .deliverFrame(o.ScanImage(ByteArray(240 * 240) { if (matrix[it % 240, it / 240]) 0 else -1 }, 240, 240, 240))
        val progress = { screen.requireView().findViewById<View>(com.honda.hondaevents.R.id.loadingGroup)?.visibility }
        val end = System.nanoTime() / 1_000_000 + 15_000
        while (progress() != View.VISIBLE && System.nanoTime() / 1_000_000 < end) {
            Thread.sleep(10)
            runCatching { shadowOf(Looper.getMainLooper()).idle() }
        }
        common.NetworkInfo.setConnected(null)
        assertEquals(View.VISIBLE, progress())
    }

    /** The chosen tab's title (the navigation bar title's white) stands on the navigation bar's colour, not on the tab bar's white. */
    @Test
    fun theChosenTabsTitleStandsOnTheNavigationBarsColour() {
        val activity = testsupport.ActivationScreens.openHome(PrireRoEvent(eid = "fair", pid = "p1", appEIDPID = "fair-p1", authKey = "k-p1",
            theme = mapOf("default" to mapOf("navigation_bar" to mapOf("background_color" to "#8B0000", "title" to mapOf("font_color" to "#FFFFFF"))))))
        val navDoc = ObjectMapperFactory.getMapper().convertValue(mapOf("title" to "Scan", "qr" to "fallback"), ScannerNavDoc::class.java)
        activity.navigator!!.navigate(com.honda.hondaevents.R.id.to_fragment_scanner, bundleOf(NavFragment.ARG_NAV_DOC to navDoc))
        testsupport.ActivationScreens.idle()
        val tabs = activity.findViewById<com.google.android.material.tabs.TabLayout>(com.honda.hondaevents.R.id.tabs)!!
        val chosen = tabs.getTabAt(tabs.selectedTabPosition)!!.view.background as? android.graphics.drawable.GradientDrawable
        assertEquals(android.graphics.Color.parseColor("#8B0000"), chosen?.color?.defaultColor)
    }

    /** Closed (back) once the camera was allowed but before it was ready: the camera, ready afterwards, meets a screen gone, and the app goes on. */
    @Test
    fun aCameraReadyAfterTheScannerClosedEndsNothing() {
        AppDependencies.spanEventMapper.event = PrireRoEvent(eid = "expo", pid = "p7", privateKey = "k9")
        val activity = testsupport.ActivationScreens.start()
        val navDoc = ObjectMapperFactory.getMapper()
            .convertValue(mapOf("title" to "Scan", "qr" to "fallback", "is_qr_code_first" to false), ScannerNavDoc::class.java)
        activity.navigator!!.navigate(com.honda.hondaevents.R.id.to_fragment_scanner, bundleOf(NavFragment.ARG_NAV_DOC to navDoc))
        testsupport.ActivationScreens.idle()
        val asked = shadowOf(activity).lastRequestedPermission
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.CAMERA)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(0))
        // Back, tapped before the camera was ready (its readiness comes on a later turn of the main thread)
        activity.onBackPressedDispatcher.onBackPressed()
        activity.supportFragmentManager.fragments.forEach { it.childFragmentManager.executePendingTransactions() }
        val stop = runCatching { shadowOf(Looper.getMainLooper()).idle() }.exceptionOrNull()

        assertTrue(activity.navigator!!.currentDestination!!.id != com.honda.hondaevents.R.id.fragment_scanner)
        assertEquals(null, stop)
    }

    /** Back on the scanner from a screen opened over it (prirero://openappsettings), My QR, chosen before, is still the tab shown. */
    @Test
    fun backFromAScreenOverItTheScannerStillShowsMyQr() {
        AppDependencies.spanEventMapper.event = PrireRoEvent(eid = "expo", pid = "p7", privateKey = "k9")
        val activity = testsupport.ActivationScreens.start()
        common.NetworkInfo.setConnected(true)
        val navDoc = ObjectMapperFactory.getMapper()
            .convertValue(mapOf("title" to "Scan", "qr" to "fallback", "is_qr_code_first" to false), ScannerNavDoc::class.java)
        activity.navigator!!.navigate(com.honda.hondaevents.R.id.to_fragment_scanner, bundleOf(NavFragment.ARG_NAV_DOC to navDoc))
        testsupport.ActivationScreens.idle()
        val tabs = { activity.findViewById<com.google.android.material.tabs.TabLayout>(com.honda.hondaevents.R.id.tabs)!! }
        tabs().getTabAt(1)!!.select()
        testsupport.ActivationScreens.idle()
        AppDependencies.localBroadcaster.sendBroadcast(android.content.Intent("com.prirero.android.EXECUTE_PRIRERO_FUNCTION")
            .putExtra("target", "prirero://openappsettings"))
        testsupport.ActivationScreens.idle()
        assertEquals(com.honda.hondaevents.R.id.fragment_settings, activity.navigator!!.currentDestination!!.id)

        activity.onBackPressedDispatcher.onBackPressed()
        testsupport.ActivationScreens.idle()
        common.NetworkInfo.setConnected(null)
        // The pager's pages were dropped with the view that left, so its state named pages gone: the tabs stayed empty (on a device the app stopped).
        assertEquals(1, tabs().selectedTabPosition)
        assertEquals(1, activity.findViewById<androidx.viewpager.widget.ViewPager>(com.honda.hondaevents.R.id.pager)!!.currentItem)
    }

    /** My QR (no event open: the doc's qr and qr_image_embed) shows the photo over the code's middle, and the code still reads. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun myQrCodeReadsWithThePhotoOverItsMiddle() {
        core.EventRepository::class.java.getDeclaredField("event").apply { isAccessible = true }.set(AppDependencies.spanEventMapper, null)
        com.bumptech.glide.Glide.tearDown() // Glide keeps the application of an earlier test
        val photo = java.io.File(org.robolectric.RuntimeEnvironment.getApplication().cacheDir, "photo.png")
        photo.outputStream().use { android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888)
            .apply { eraseColor(android.graphics.Color.GRAY) }.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        val controller = testsupport.ActivationScreens.controller()
        testsupport.ActivationScreens.idle()
        val navDoc = ObjectMapperFactory.getMapper().convertValue(mapOf("title" to "Scan", "qr" to "ticket-7",
            "qr_image_embed" to android.net.Uri.fromFile(photo).toString(), "is_qr_code_first" to true), ScannerNavDoc::class.java)
        controller.get().navigator!!.navigate(com.honda.hondaevents.R.id.to_fragment_scanner, bundleOf(NavFragment.ARG_NAV_DOC to navDoc))
        val qrTab = { (testsupport.ActivationScreens.run { controller.get().screen() } as? ScannerNavFragment)
            ?.childFragmentManager?.fragments?.filterIsInstance<ScannerQrFragment>()?.firstOrNull()?.view }
        val avatar = { qrTab()?.findViewById<android.widget.ImageView>(com.honda.hondaevents.R.id.qrAvatar)?.drawable }
        testsupport.ActivationScreens.idle { avatar() != null && qrTab()!!.width > 0 }
        val view = qrTab()!!
        val shot = android.graphics.Bitmap.createBitmap(view.width, view.height, android.graphics.Bitmap.Config.ARGB_8888)
        view.draw(android.graphics.Canvas(shot))
        val pixels = IntArray(shot.width * shot.height).also { shot.getPixels(it, 0, shot.width, 0, 0, shot.width, shot.height) }
        val read = runCatching { com.google.zxing.qrcode.QRCodeReader().decode(com.google.zxing.BinaryBitmap(com.google.zxing.common.HybridBinarizer(
            com.google.zxing.RGBLuminanceSource(shot.width, shot.height, pixels)))).text }
        assertEquals("ticket-7", read.getOrElse { it.toString() })
    }
}
