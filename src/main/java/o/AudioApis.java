package o;

import android.content.Context;
import android.media.AudioRecord;
import android.media.MediaCodecInfo;
import android.util.Range;

/**
 * Each method forwards straight to the platform object; a null argument throws
 * NullPointerException.
 */
public final class AudioApis {
    /**
     * Gets the minimum supported number of channels.
     *
     * @return the minimum supported number of channels.
     * @see MediaCodecInfo.AudioCapabilities
     */
    public static int getMinInputChannels(MediaCodecInfo.AudioCapabilities audioCapabilities) {
        return audioCapabilities.getMinInputChannelCount();
    }

    /**
     * Gets the supported number of channels.
     *
     * @see MediaCodecInfo.AudioCapabilities
     */
    public static Range<Integer>[] getInputChannelCountRanges(
            MediaCodecInfo.AudioCapabilities audioCapabilities) {
        // Returns the platform array as given, one Range per supported span of channel counts.
        return audioCapabilities.getInputChannelCountRanges();
    }

    /**
     * Sets the context on the AudioRecord builder.
     *
     * @param builder The builder to set.
     * @param context The context.
     */
    public static void setBuilderContext(AudioRecord.Builder builder,
                                         Context context) {
        // This changes the builder in place, so it must come before build() to take effect.
        builder.setContext(context);
    }
}
