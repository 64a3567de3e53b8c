/*
 * Stand-in for CameraX's androidx.camera.video.AudioStats (camera-video is not served): the audio
 * state of a recording and the error that caused it, if any.
 */
package androidx.camera.video;

public abstract class AudioStats {
    public abstract int getAudioState();

    public abstract Throwable getErrorCause();
}
