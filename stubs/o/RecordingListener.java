// Stand-in for the listener of a CameraX recording's events (camera-video is not served) that
// o/RecordingHandle.java keeps; the tree only passes it on.
package o;

public interface RecordingListener {
}
