package o;

import android.util.Range;

import androidx.camera.video.internal.AudioSource;

public final class AudioConfigFactory implements ImageRequestFactory {

    private final String mimeType;

    private final int profile;

    private final AudioProfile profileSource;

    private final AudioSource.read audioSource;

    public AudioConfigFactory(String mimeType, int profile, AudioProfile videoProfile,
            AudioSource.read source) {
        this.mimeType = mimeType;
        this.profile = profile;
        this.profileSource = videoProfile;
        this.audioSource = source;
    }

    @Override
    public final Object create() {
        Range<Integer> bitrateRange = this.profileSource.getBitrateRange();
        int validBitrate =
                CompatUtils.scaleBitrate(156000, audioSource.RemoteActionCompatParcelizer(),
                        2,
                        audioSource.AudioAttributesCompatParcelizer(), 48000,
                        bitrateRange);
        return AudioEncoderConfig.builder().setMimeType(this.mimeType)
                .setProfile(this.profile)
                .setChannelCount(audioSource.RemoteActionCompatParcelizer())
                .setSampleRate(audioSource.AudioAttributesCompatParcelizer())
                .setBitrate(validBitrate).build();
    }
}
