// Stand-in for the metadata of a recording (CameraX camera-video, not served) that
// o/RecordingStats.java carries; the tree only passes it on.
package o;

public interface Metadata {
}
