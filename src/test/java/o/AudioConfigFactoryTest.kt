package o

import android.util.Range
import androidx.camera.video.internal.AudioSource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AudioConfigFactoryTest {

    private fun config(channels: Int, rate: Int, bitrates: Range<Int>): AudioEncoderConfig {
        val profile = object : AudioProfile() {
            override fun getBitrateRange() = bitrates
        }
        val settings = object : AudioSource.read() {
            override fun RemoteActionCompatParcelizer() = channels
            override fun AudioAttributesCompatParcelizer() = rate
        }
        return AudioConfigFactory("audio/mp4a-latm", 2, profile, settings).create() as AudioEncoderConfig
    }

    @Test
    fun bitrateScalesWithChannelsAndSampleRateWithinTheAskedRange() {
        assertEquals(39000, config(1, 24000, Range(0, Int.MAX_VALUE)).bitrate)
        assertEquals(30000, config(1, 24000, Range(0, 30000)).bitrate)
        assertEquals(156000, config(2, 48000, Range(0, Int.MAX_VALUE)).bitrate)
    }
}
