package com.prirero.android.models.block.common

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.honda.hondaevents.R
import com.prirero.android.PrireRoActivity
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.utils.ObjectMapperFactory
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AttachmentBlockTest {

    /** The attachment block's gallery tile opens the picker; the picked image is compressed and shown as the preview. */
    @Test
    fun aPickedImageIsCompressedAndPreviewed() {
        val controller = Robolectric.buildActivity(PrireRoActivity::class.java)
        controller.get().supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className.endsWith(".LandingPageFragment")) Fragment() else super.instantiate(classLoader, className)
        }
        val activity = controller.setup().get()
        val home = ObjectMapperFactory.getMapper().convertValue(mapOf("id" to "post", "ds" to mapOf("type" to "enum", "source" to listOf(
            mapOf("block_type" to "block_common_attach_image_preview", "data" to mapOf("content" to emptyMap<String, Any>()))))), NavDoc::class.java)
        activity.navigator!!.navigate(R.id.to_fragment_home, bundleOf("nav_doc" to home))
        repeat(100) { if (activity.findViewById<View>(R.id.rlGallery) == null) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }

        activity.findViewById<View>(R.id.rlGallery)!!.performClick()
        val picked = File(activity.cacheDir, "hall.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        val image = { activity.findViewById<View>(R.id.ivImage)!! }
        repeat(100) { if (image().tag == null) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.llPreview)!!.visibility)
        assertTrue(File(image().tag as String).length() > 0)
    }
}
