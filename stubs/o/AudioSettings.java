// Stand-in for CameraX's AudioSource.Settings (camera-video is not served) that
// o/AudioSpecFactory.java builds: audio source, sample rate, bit rate mode, channel count and sample
// format; build() fails while one is unset, as its AutoValue builder does.
package o;

public final class AudioSettings {
    public final int audioSource;
    public final int sampleRate;
    public final int bitrateMode;
    public final int channelCount;
    public final int sampleFormat;

    private AudioSettings(int audioSource, int sampleRate, int bitrateMode, int channelCount, int sampleFormat) {
        this.audioSource = audioSource;
        this.sampleRate = sampleRate;
        this.bitrateMode = bitrateMode;
        this.channelCount = channelCount;
        this.sampleFormat = sampleFormat;
    }

    public static final class Builder {
        public Integer audioSource;
        private Integer sampleRate;
        private Integer bitrateMode;
        private Integer channelCount;
        private Integer sampleFormat;

        public Builder setSampleRate(int sampleRate) {
            this.sampleRate = sampleRate;
            return this;
        }

        public Builder setBitrateMode(int bitrateMode) {
            this.bitrateMode = bitrateMode;
            return this;
        }

        public Builder setChannelCount(int channelCount) {
            this.channelCount = channelCount;
            return this;
        }

        public Builder setSampleFormat(int sampleFormat) {
            this.sampleFormat = sampleFormat;
            return this;
        }

        public AudioSettings build() {
            String missing = "";
            if (audioSource == null) missing += " audioSource";
            if (sampleRate == null) missing += " sampleRate";
            if (bitrateMode == null) missing += " bitrateMode";
            if (channelCount == null) missing += " channelCount";
            if (sampleFormat == null) missing += " sampleFormat";
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AudioSettings(audioSource, sampleRate, bitrateMode, channelCount, sampleFormat);
        }
    }
}
