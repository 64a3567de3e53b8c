package com.prirero.android.fragments

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.view.Surface
import android.view.SurfaceView
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import androidx.core.os.bundleOf
import com.honda.hondaevents.R
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.utils.ObjectMapperFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowSurfaceView
import testsupport.ActivationScreens
import testsupport.ActivationScreens.screen

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScanNavFragmentTest {

    private val size = 240

    /** An NV21 camera frame (Y plane, then the chroma half) showing the QR code of text. */
    private fun frameOf(text: String?): ByteArray {
        val frame = ByteArray(size * size * 3 / 2) { 0x80.toByte() }
        val matrix = text?.let { QRCodeWriter().encode(it, BarcodeFormat.QR_CODE, size, size) }
        for (y in 0 until size) for (x in 0 until size) {
            frame[y * size + x] = if (matrix != null && matrix[x, y]) 0 else 0xFF.toByte()
        }
        return frame
    }

    private lateinit var controller: ActivityController<AppCompatActivity>

    /** The screen, on a device where the user allowed the camera ([cameraAllowed]) or has not yet. */
    private fun <F : Fragment> startScreen(fragment: F, cameraAllowed: Boolean = true): Pair<FragmentActivity, F> {
        controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        if (cameraAllowed) shadowOf(controller.get().application).grantPermissions(android.Manifest.permission.CAMERA)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    /** The activation screen, with what it hands on kept. */
    class ActivationScan : ActivateScanFragment() {
        val handedOn = mutableListOf<String>()
        override fun onActivationCodeScanned(code: String) { handedOn += "code:$code" }
        override fun onInvitationEmailScanned(invitationToken: String, email: String) { handedOn += "invite:$email:$invitationToken" }
    }

    private fun camera() = Camera.open(0).apply {
        parameters = parameters.apply { setPreviewSize(size, size) }
    }

    /** A code's link is viewed (ACTION_VIEW), also in capitals (as QR codes' alphanumeric mode holds it) in the browser: Android matches schemes case-sensitively. */
    @Test
    @Config(application = app.TestApp::class)
    fun aLinkInCapitalsOpensInTheBrowser() {
        val activity = ActivationScreens.start()
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.CAMERA)
        val navDoc = ObjectMapperFactory.getMapper().readValue("""{"id":"scan","type":"scan_nav","title":"Scan"}""", NavDoc::class.java)
        activity.navigator!!.navigate(R.id.to_fragment_scan, bundleOf(NavFragment.ARG_NAV_DOC to navDoc))
        ActivationScreens.idle { activity.screen() is ScanNavFragment }
        val fragment = activity.screen() as ScanNavFragment
        val browser = ComponentName(activity.packageName, "Browser")
        shadowOf(activity.packageManager).run {
            addActivityIfNotPresent(browser)
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
        }
        shadowOf(activity.application).checkActivities(true)

        fragment.navView.onPreviewFrame(frameOf("HTTPS://EVENTS.EXAMPLE/JOIN"), camera())

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started?.action)
        assertEquals("https://EVENTS.EXAMPLE/JOIN", started?.dataString)
    }

    /** Back from the background (the browser the scan opened), the camera opens again and the same code scans again. */
    @Test
    fun backFromTheBackgroundTheSameCodeScansAgain() {
        val (activity, fragment) = startScreen(ScanNavFragment())
        fragment.navView.onPreviewFrame(frameOf("https://events.example/join"), camera())
        assertEquals("https://events.example/join", shadowOf(activity).nextStartedActivity?.dataString)

        controller.pause().stop().restart().start().resume()
        fragment.navView.onPreviewFrame(frameOf("https://events.example/join"), camera())

        assertEquals("https://events.example/join", shadowOf(activity).nextStartedActivity?.dataString)
    }

    /** Opened with the camera not yet allowed (a device's camera opens for no app the user did not allow), the screen asks for it. */
    @Test
    fun theScreenAsksForTheCameraItOpens() {
        val (activity, _) = startScreen(ScanNavFragment(), cameraAllowed = false)

        assertEquals(listOf(android.Manifest.permission.CAMERA), shadowOf(activity).lastRequestedPermission?.requestedPermissions?.toList())
    }

    /** The camera as Android's (Camera's event handler): a one-shot preview callback gets one frame, then is dropped. */
    @Implements(Camera::class)
    class ShadowOneShotCamera : ShadowCamera() {
        @RealObject private lateinit var camera: Camera
        private var callback: Camera.PreviewCallback? = null
        private var oneShot = false

        @Implementation override fun setPreviewCallback(cb: Camera.PreviewCallback?) { callback = cb; oneShot = false; opened = this }
        @Implementation override fun setOneShotPreviewCallback(cb: Camera.PreviewCallback?) { callback = cb; oneShot = true }

        /** The preview's next frame, to the callback armed for it. */
        fun frame(data: ByteArray) = callback?.also { if (oneShot) callback = null }?.onPreviewFrame(data, camera)

        companion object { var opened: ShadowOneShotCamera? = null }
    }

    /** A frame without a code (nothing handed on), a code that is no link (only logged), then a link in front of the camera: the link opens, the scan going on after the first code. */
    @Test
    @Config(shadows = [ShadowOneShotCamera::class])
    fun afterACodeThatIsNoLinkTheNextCodeOpens() {
        val (activity, _) = startScreen(ScanNavFragment())
        camera()
        val device = ShadowOneShotCamera.opened!!

        device.frame(frameOf(null))
        assertNull(shadowOf(activity).nextStartedActivity)
        device.frame(frameOf("Stand 12"))
        device.frame(frameOf("https://events.example/join"))

        assertEquals("https://events.example/join", shadowOf(activity).nextStartedActivity?.dataString)
    }

    /** Opened the first time, the screen asks for the camera while its preview's surface shows (the question only pauses it): allowed, the camera previews. */
    @Test
    @Config(shadows = [ShadowOneShotCamera::class])
    fun allowedAtItsQuestionTheCameraPreviews() {
        val (activity, fragment) = startScreen(ScanNavFragment(), cameraAllowed = false)
        val preview = fragment.requireView().findViewById<ViewGroup>(R.id.camera_container)!!.getChildAt(0) as SurfaceView
        val surface = Surface(SurfaceTexture(0))
        val shown = object : ShadowSurfaceView.FakeSurfaceHolder() { override fun getSurface() = surface }
        shadowOf(preview).fakeSurfaceHolder.callbacks.forEach { it.surfaceCreated(shown); it.surfaceChanged(shown, 0, size, size) }

        controller.pause()
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.CAMERA)
        val question = shadowOf(activity).lastRequestedPermission!!
        activity.onRequestPermissionsResult(question.requestCode, question.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        controller.resume()

        assertTrue(ShadowOneShotCamera.opened!!.isPreviewing)
        surface.release()
    }

    /** A scanned link whose query also holds a parameter without a value still hands on its code, not the whole link. */
    @Test
    fun scannedLinkWithAValuelessParameterHandsOnItsCode() {
        val (_, fragment) = startScreen(ActivationScan())

        fragment.navView.onPreviewFrame(frameOf("https://events.example/join?code=XYZ789&preview"), camera())

        assertEquals(listOf("code:XYZ789"), fragment.handedOn)
    }

    @Test
    fun scannedActivationLinkHandsOnItsCode() {
        val (_, fragment) = startScreen(ActivationScan())

        fragment.navView.onPreviewFrame(frameOf("prirero://act?ABC123"), camera())
        fragment.navView.onPreviewFrame(frameOf("https://events.example/join?code=XYZ789"), camera())
        fragment.navView.onPreviewFrame(frameOf("https://events.example/invite?email=a@b.example&invitationToken=t1"), camera())

        assertEquals(listOf("code:ABC123", "code:XYZ789", "invite:a@b.example:t1"), fragment.handedOn)
    }
}
