/*
 * Stand-in for CameraX's androidx.camera.video.RecordingStats (camera-video is not served): the
 * duration, size and audio state of a recording so far.
 */
package androidx.camera.video;

public abstract class RecordingStats {
    public abstract long getRecordedDurationNanos();

    public abstract long getNumBytesRecorded();

    public abstract AudioStats getAudioStats();
}
