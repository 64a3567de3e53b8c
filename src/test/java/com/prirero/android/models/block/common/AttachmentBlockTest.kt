package com.prirero.android.models.block.common

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import com.honda.hondaevents.R
import com.prirero.android.PrireRoActivity
import com.prirero.android.fragments.dialogs.feed.CameraDialogFragment
import com.prirero.android.fragments.dialogs.feed.CompressingVideoDialog
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.utils.ObjectMapperFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.io.File
import testsupport.ActivationScreens
import testsupport.ActivationScreens.idle

/** The attachment block: a picked image is compressed to JPEG into the cache (o/CaptureFocusListener.kt); a video shows the compression dialog. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AttachmentBlockTest {

    /** An open event's home with [blocks] attachment blocks of [content]. */
    private fun home(content: Map<String, Any> = mapOf("supported_types" to listOf("image/*", "video/*")), blocks: Int = 1,
                     started: (ActivityController<PrireRoActivity>) -> Unit = {}): PrireRoActivity {
        val activity = ActivationScreens.openHome(started = started)
        val home = ObjectMapperFactory.getMapper().convertValue(mapOf("id" to "home", "title" to "Post",
            "ds" to mapOf("type" to "enum", "source" to List(blocks) { mapOf("block_type" to "block_common_attach_image_preview",
                "data" to mapOf("content" to content)) })), NavDoc::class.java)
        activity.navigator!!.navigate(R.id.to_fragment_home, bundleOf("nav_doc" to home, "is_home" to true))
        idle { activity.findViewById<View>(R.id.rlGallery) != null }
        return activity
    }

    /** [uri] is picked from the attachment block's gallery tile. */
    private fun pick(uri: Uri): PrireRoActivity {
        val activity = home()
        activity.findViewById<View>(R.id.rlGallery)!!.performClick()
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().setData(uri))
        return activity
    }

    /** Another app's documents, as the picker hands them on: each opens from the files folder; a query answers the asked columns empty (no file path). */
    class OtherAppsDocuments : ContentProvider() {
        override fun onCreate() = true
        override fun getType(uri: Uri) = "image/png"
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?) =
            MatrixCursor(projection).apply { addRow(arrayOfNulls<Any>(columnCount)) }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(context!!.filesDir, uri.lastPathSegment!!), ParcelFileDescriptor.MODE_READ_ONLY)
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    }

    /** An image whose compressed copy cannot be made (its provider gives no file path to name it by): the error shows, with its retry. */
    @Test
    fun anImageThatCannotBeCompressedShowsTheError() {
        File(RuntimeEnvironment.getApplication().filesDir, "shared.png").outputStream().use {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        Robolectric.setupContentProvider(OtherAppsDocuments::class.java, "other.documents")
        pick(Uri.parse("content://other.documents/shared.png"))
        idle { ShadowDialog.getLatestDialog() != null }
        assertEquals("camera_nav.image_format_not_supported",
            ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString())
    }

    /** An image from Google Photos, whose provider gives no file path either: its compressed copy is named by its last path segment. */
    @Test
    fun anImageFromGooglePhotosIsCompressedUnderItsName() {
        val app = RuntimeEnvironment.getApplication()
        File(app.filesDir, "shot.png").outputStream().use {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        Robolectric.setupContentProvider(OtherAppsDocuments::class.java, "com.google.android.apps.photos.contentprovider")
        pick(Uri.parse("content://com.google.android.apps.photos.contentprovider/shot.png"))
        val saved = { listOfNotNull(app.externalCacheDir, app.cacheDir).map { File(it, "shot.png") }.firstOrNull { it.exists() } }
        idle { saved() != null || ShadowDialog.getLatestDialog() != null }
        assertNotNull(ShadowLog.getLogs().lastOrNull { it.type == Log.ERROR }?.msg?.substringBefore('\n'), saved())
    }

    @Test
    fun aPickedImageIsCompressedIntoTheCacheThenItsPreviewStopsInRenderValues() {
        val app = RuntimeEnvironment.getApplication()
        val picked = File(app.filesDir, "stage.png").apply {
            outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val activity = pick(Uri.fromFile(picked))
        val stop = { ShadowLog.getLogs().firstOrNull { "RenderValues.populate" in it.msg && "setImagePreviewMode" in it.msg } }
        idle { stop() != null }

        // The JPEG copy is saved in the cache under the picked file's name
        val saved = listOfNotNull(app.externalCacheDir, app.cacheDir).map { File(it, "stage.png") }.single { it.exists() }
        assertEquals(listOf(0xFF.toByte(), 0xD8.toByte()), saved.readBytes().take(2))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.llPreview)?.visibility)
        // The preview's image URL is rendered with the open event's values: their hidden lookup stops it (RenderValues.kt:225)
        assertNotNull(stop())
    }

    /** Two attachment blocks, turned while the second one's gallery shows: the picked image becomes the second block's preview. */
    @Test
    fun anImagePickedAfterATurnGoesToTheBlockThatAsked() {
        val picked = File(RuntimeEnvironment.getApplication().filesDir, "second.png").apply {
            outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        lateinit var controller: ActivityController<PrireRoActivity>
        val before = home(blocks = 2) { controller = it }
        idle { before.all(R.id.rlGallery).size == 2 }
        before.all(R.id.rlGallery)[1].performClick()
        val request = shadowOf(before).nextStartedActivityForResult
        controller.recreate()
        val activity = controller.get()
        idle { activity.all(R.id.rlGallery).size == 2 }
        shadowOf(activity).callOnActivityResult(request.requestCode, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        idle { activity.all(R.id.llPreview).any { it.visibility == View.VISIBLE } }
        assertEquals(listOf(View.GONE, View.VISIBLE), activity.all(R.id.llPreview).map { it.visibility })
    }

    /** The views of [id] on the screen, in their order (blocks of one type share their layout's ids). */
    private fun PrireRoActivity.all(id: Int): List<View> = generateSequence(listOf(window.decorView)) { level ->
        level.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null }
    }.flatten().filter { it.id == id }.toList()

    @Test
    fun aPickedVideoShowsTheCompressionDialogWhichStopsAtItsIntegrityCheck() {
        val picked = File(RuntimeEnvironment.getApplication().filesDir, "clip.mp4").apply { writeBytes(ByteArray(16)) }
        val stop = runCatching { pick(Uri.fromFile(picked)); idle { false } }.exceptionOrNull()

        val frames = stop!!.stackTrace.filter { it.className == CompressingVideoDialog::class.java.name }.map { it.methodName }
        assertEquals(listOf("decryptChars", "onCreate"), frames.take(2))
    }

    /**
     * With a camera on the device, its tile opens the camera (once allowed); the shot is taken as the attachment's preview.
     * A block that names no supported types takes videos too: holding the shutter records.
     */
    @Test
    @Config(shadows = [ShadowJpegCamera::class])
    fun theCameraTileOpensTheCameraWhoseShotBecomesThePreview() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val activity = home(content = emptyMap())
        activity.findViewById<View>(R.id.rlCamera)!!.performClick()
        val camera = { activity.supportFragmentManager.findFragmentByTag("FeedCameraDialog") as CameraDialogFragment? }
        idle { camera()?.view != null }

        assertTrue(camera()!!.requireView().findViewById<View>(R.id.camera_capture)!!.isLongClickable)
        camera()!!.requireView().findViewById<View>(R.id.camera_capture)!!.performClick()
        idle { camera() == null && activity.findViewById<View>(R.id.llPreview)?.visibility == View.VISIBLE }

        assertNull(camera())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.llPreview)?.visibility)
    }

    /** Two attachment blocks, turned while the second one's question to allow the camera shows: once allowed, its camera opens and the shot is its preview. */
    @Test
    @Config(shadows = [ShadowJpegCamera::class])
    fun theCameraAllowedAfterATurnOpensForTheBlockThatAsked() {
        lateinit var controller: ActivityController<PrireRoActivity>
        val before = home(blocks = 2) { controller = it }
        idle { before.all(R.id.rlCamera).size == 2 }
        before.all(R.id.rlCamera)[1].performClick()
        val asked = shadowOf(before).lastRequestedPermission
        controller.recreate()
        val activity = controller.get()
        idle { activity.all(R.id.rlCamera).size == 2 }
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(0))
        assertEquals(listOf(View.GONE, View.VISIBLE), shootPreviews(activity))
    }

    /** Two attachment blocks, turned while the first one's camera shows: the shot becomes the first block's preview. */
    @Test
    @Config(shadows = [ShadowJpegCamera::class])
    fun aShotTakenAfterATurnGoesToTheBlockThatOpenedTheCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        lateinit var controller: ActivityController<PrireRoActivity>
        val before = home(blocks = 2) { controller = it }
        idle { before.all(R.id.rlCamera).size == 2 }
        before.all(R.id.rlCamera)[0].performClick()
        idle { controller.get().supportFragmentManager.findFragmentByTag("FeedCameraDialog")?.view != null }
        controller.recreate()
        val activity = controller.get()
        assertEquals(listOf(View.VISIBLE, View.GONE), shootPreviews(activity))
    }

    /** The camera shown over [activity]'s two attachment blocks takes its shot: the blocks' previews' visibility once it is taken. */
    private fun shootPreviews(activity: PrireRoActivity): List<Int> {
        val camera = { activity.supportFragmentManager.findFragmentByTag("FeedCameraDialog") as CameraDialogFragment? }
        idle { camera()?.view != null && activity.all(R.id.rlCamera).size == 2 }
        camera()!!.requireView().findViewById<View>(R.id.camera_capture)!!.performClick()
        idle { camera() == null && activity.all(R.id.llPreview).any { it.visibility == View.VISIBLE } }
        return activity.all(R.id.llPreview).map { it.visibility }
    }

}
