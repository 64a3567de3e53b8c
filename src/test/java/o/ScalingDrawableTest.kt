package o

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import coil.size.Scale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScalingDrawableTest {

    /** A 10x10 image fitted to 100x50 is drawn 50x50 in the middle: 25 to 75 across. */
    @Test
    fun aScaledImageIsDrawnInTheMiddle() {
        val child = ShapeDrawable().apply { intrinsicWidth = 10; intrinsicHeight = 10; paint.color = Color.RED }
        val bitmap = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888)
        ScalingDrawable(child, Scale.FIT).apply { setBounds(0, 0, 100, 50) }.draw(Canvas(bitmap))
        assertEquals(listOf(Color.TRANSPARENT, Color.RED, Color.RED, Color.TRANSPARENT),
            listOf(20, 30, 70, 80).map { bitmap.getPixel(it, 25) })
    }
}
