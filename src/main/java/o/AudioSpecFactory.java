package o;

import android.util.Range;

public final class AudioSpecFactory implements ImageRequestFactory {

    private final AudioProfile profileSource;

    public AudioSpecFactory(AudioProfile videoProfile) {
        this.profileSource = videoProfile;
    }

    @Override
    public final Object create() {
        int sourceFormat = this.profileSource.getSampleFormat();
        int targetSampleFormat = sourceFormat != -1 ? sourceFormat : 5;
        int sourceChannelCount = this.profileSource.getChannelCount();
        int targetChannelCount = sourceChannelCount != -1 ? sourceChannelCount : 2;
        int sourceBitrateMode = this.profileSource.getBitrateMode();
        int targetBitrateMode = sourceBitrateMode == -1 ? 1 : sourceBitrateMode;
        Range<Integer> sampleRateRange = this.profileSource.getSampleRateRange();
        int finalSampleRate;
        if (AudioProfile.DEFAULT_RANGE.equals(sampleRateRange)) {
            // Default sample rate.
            finalSampleRate = 44100;
        } else {
            // Resolve a rate within the given range.
            finalSampleRate =
                CompatUtils.resolveSampleRate(
                        sampleRateRange, targetBitrateMode, targetChannelCount,
                        sampleRateRange.getUpper()
                );
        }

        AudioSettings.Builder builder = new AudioSettings.Builder();
        builder.audioSource = -1;
        return builder.setSampleRate(-1)
                .setBitrateMode(-1)
                .setChannelCount(-1)
                .setSampleFormat(targetSampleFormat)
                .setChannelCount(targetChannelCount)
                .setBitrateMode(targetBitrateMode)
                .setSampleRate(finalSampleRate)
                .build();
    }
}
