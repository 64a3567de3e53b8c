// Stand-in for CameraX's VideoOutput.SourceState (camera-video is not served) that
// app/UnsupportedVideoOutput.java receives: whether the video source is active and streaming.
package app;

public enum SourceState {
    ACTIVE_STREAMING, ACTIVE_NON_STREAMING, INACTIVE
}
