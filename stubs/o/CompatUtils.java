// Stand-in for CameraX's AudioConfigUtil (camera-video is not served) as o/AudioConfigFactory.java
// calls it: scales a base bit rate by the channel count and sample rate against their base values,
// then clamps it to the asked range; and, for o/AudioSpecFactory.java, picks the sample rate in the
// range nearest the target that the device records with (AudioRecord.getMinBufferSize), else 44100.
package o;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.util.Range;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CompatUtils {
    private CompatUtils() {
    }

    public static int scaleBitrate(int baseBitrate, int channelCount, int baseChannelCount, int sampleRate, int baseSampleRate, Range<Integer> range) {
        double scaled = baseBitrate * ((double) channelCount / baseChannelCount) * ((double) sampleRate / baseSampleRate);
        return range.clamp((int) scaled);
    }

    private static final List<Integer> COMMON_SAMPLE_RATES = Arrays.asList(8000, 11025, 16000, 22050, 44100, 48000);

    public static int resolveSampleRate(Range<Integer> range, int channelCount, int audioFormat, int target) {
        if (range.contains(target) && isSupported(target, channelCount, audioFormat)) {
            return target;
        }
        List<Integer> rates = new ArrayList<>(COMMON_SAMPLE_RATES);
        rates.sort((x, y) -> {
            int d = Math.abs(x - target) - Math.abs(y - target);
            return d != 0 ? Integer.signum(d) : Integer.signum(x - y);
        });
        for (int rate : rates) {
            if (range.contains(rate) && isSupported(rate, channelCount, audioFormat)) {
                return rate;
            }
        }
        return 44100;
    }

    private static boolean isSupported(int sampleRate, int channelCount, int audioFormat) {
        if (sampleRate <= 0 || channelCount <= 0) {
            return false;
        }
        int config = channelCount == 1 ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO;
        return AudioRecord.getMinBufferSize(sampleRate, config, audioFormat) > 0;
    }
}
