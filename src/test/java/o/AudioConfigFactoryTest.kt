package o

import android.util.Range
import androidx.camera.video.internal.AudioSource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AudioConfigFactoryTest {

    private fun profile(bitrates: Range<Int> = AudioProfile.DEFAULT_RANGE, rates: Range<Int> = AudioProfile.DEFAULT_RANGE) =
        object : AudioProfile() {
            override fun getBitrateRange() = bitrates
            override fun getSampleRateRange() = rates
            override fun getSampleFormat() = -1
            override fun getChannelCount() = -1
            override fun getBitrateMode() = -1
        }

    private fun config(channels: Int, rate: Int, bitrates: Range<Int>): AudioEncoderConfig {
        val settings = object : AudioSource.read() {
            override fun RemoteActionCompatParcelizer() = channels
            override fun AudioAttributesCompatParcelizer() = rate
        }
        return AudioConfigFactory("audio/mp4a-latm", 2, profile(bitrates), settings).create() as AudioEncoderConfig
    }

    @Test
    fun bitrateScalesWithChannelsAndSampleRateWithinTheAskedRange() {
        assertEquals(39000, config(1, 24000, Range(0, Int.MAX_VALUE)).bitrate)
        assertEquals(30000, config(1, 24000, Range(0, 30000)).bitrate)
        assertEquals(156000, config(2, 48000, Range(0, Int.MAX_VALUE)).bitrate)
    }

    @Test
    fun sampleRateIs44100WhenAnyAndTheRangesTopOtherwise() {
        val any = AudioSpecFactory(profile()).create() as AudioSettings
        assertEquals(44100, any.sampleRate)
        assertEquals(5, any.sampleFormat)
        val limited = AudioSpecFactory(profile(rates = Range(8000, 16000))).create() as AudioSettings
        assertEquals(16000, limited.sampleRate)
    }

    @Test
    fun audioSpecBuilderStartsAtAnyForEverySetting() {
        val spec = IntRangeConfig.builder().build()
        assertEquals(listOf(-1, -1, -1), listOf(spec.max, spec.min, spec.position))
        assertEquals(IntRangeConfig.DEFAULT_RANGE, spec.range)
    }
}
