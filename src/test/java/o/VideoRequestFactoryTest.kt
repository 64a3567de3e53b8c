package o

import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.util.Range
import android.util.Size
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VideoRequestFactoryTest {

    @Test
    fun encoderFormatScalesTheBitrateToTheSizeAndUsesTheSurfaceAt30Fps() {
        val spec = object : VideoRangeSpec() {
            override fun getFrameRateRange() = UNSPECIFIED
            override fun getBitrateRange() = Range(0, Int.MAX_VALUE)
        }
        val config = VideoRequestFactory("video/avc", spec, Size(640, 360)).create() as VideoEncoderConfig
        val format = config.toMediaFormat()

        assertEquals(3500000, format.getInteger(MediaFormat.KEY_BIT_RATE))
        assertEquals(30, format.getInteger(MediaFormat.KEY_FRAME_RATE))
        assertEquals(MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface, format.getInteger(MediaFormat.KEY_COLOR_FORMAT))
        assertEquals(1, format.getInteger(MediaFormat.KEY_I_FRAME_INTERVAL))
        assertFalse(format.containsKey(MediaFormat.KEY_PROFILE))
    }
}
