package com.prirero.android.fragments.dialogs.feed

import android.Manifest
import android.hardware.Camera
import android.view.View
import androidx.core.os.bundleOf
import com.honda.hondaevents.R
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.utils.ObjectMapperFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowLog
import testsupport.ActivationScreens
import testsupport.ActivationScreens.idle

/** The attachment block's camera tile opens the full-screen camera; its shutter saves a picture in the cache and hands it to the block. */
@RunWith(RobolectricTestRunner::class)
class CameraDialogFragmentTest {

    @Test
    fun theCameraTileOpensTheCameraWhoseShutterHandsThePictureToTheBlock() {
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo())
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = ActivationScreens.openHome()
        val home = ObjectMapperFactory.getMapper().convertValue(mapOf("id" to "home", "title" to "Post",
            "ds" to mapOf("type" to "enum", "source" to listOf(mapOf("block_type" to "block_common_attach_image_preview",
                "data" to mapOf("content" to mapOf("supported_types" to listOf("image/*")))))) ), NavDoc::class.java)
        activity.navigator!!.navigate(R.id.to_fragment_home, bundleOf("nav_doc" to home, "is_home" to true))
        idle { activity.findViewById<View>(R.id.rlCamera)?.visibility == View.VISIBLE }

        activity.findViewById<View>(R.id.rlCamera)!!.performClick()
        val camera = { activity.supportFragmentManager.findFragmentByTag("FeedCameraDialog") as CameraDialogFragment? }
        idle { camera()?.view != null }
        camera()!!.requireView().findViewById<View>(R.id.camera_capture)!!.performClick()

        // Robolectric's camera takes an empty JPEG: it is saved in the cache and handed to the block, which cannot decode it.
        assertEquals(0L, app.cacheDir.listFiles { f -> f.name.startsWith("camera_") && f.name.endsWith(".jpg") }!!.single().length())
        val log = { ShadowLog.getLogs().firstOrNull { it.msg.startsWith("Unable to take a picture") }?.msg }
        idle { log() != null }
        assertTrue(log()!!.contains("AttachmentBlockCreator.showPreviewImage"))
    }
}
