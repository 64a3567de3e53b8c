/*
 * Checks that scaleBitmap makes a bitmap's longer side 1200 pixels and keeps its aspect ratio.
 */
package o

import android.graphics.Bitmap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CaptureFocusListenerScaleTest {

    @Test
    fun longerSideBecomes1200() {
        val wide = CaptureFocusListener.scaleBitmap(Bitmap.createBitmap(4000, 3000, Bitmap.Config.ARGB_8888))
        assertEquals(1200 to 900, wide.width to wide.height)
        // A smaller image is enlarged too: 400 becomes 1200, a factor of 3, so 300 becomes 900.
        val tall = CaptureFocusListener.scaleBitmap(Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888))
        assertEquals(900 to 1200, tall.width to tall.height)
    }
}
