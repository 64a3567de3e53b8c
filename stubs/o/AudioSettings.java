// Stand-in for CameraX's AudioSource.Settings (camera-video is not served) that
// o/AudioSpecFactory.java builds: audio source, sample rate, bit rate mode, channel count and sample
// format; build() fails while one is unset, as its AutoValue builder does (nothing reads them back).
package o;

public final class AudioSettings {
    private AudioSettings() {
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
            return new AudioSettings();
        }
    }
}
