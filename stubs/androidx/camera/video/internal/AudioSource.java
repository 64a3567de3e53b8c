/*
 * Stand-in for CameraX's androidx.camera.video.internal.AudioSource (camera-video is not served) as
 * o/AudioConfigFactory.java reads its settings (read): the channel count (RemoteActionCompatParcelizer)
 * and the sample rate (AudioAttributesCompatParcelizer).
 */
package androidx.camera.video.internal;

public final class AudioSource {
    private AudioSource() {
    }

    public abstract static class read {
        public abstract int RemoteActionCompatParcelizer();

        public abstract int AudioAttributesCompatParcelizer();
    }
}
