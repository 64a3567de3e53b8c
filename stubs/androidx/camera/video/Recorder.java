/*
 * Stand-in for CameraX's androidx.camera.video.Recorder (camera-video is not served) as
 * o/RecordingHandle.java reaches it: stopping a recording (IconCompatParcelizer). The stand-in
 * records nothing; it keeps the ids of the recordings it was asked to stop.
 */
package androidx.camera.video;

import java.util.LinkedHashSet;
import java.util.Set;

import o.RecordingHandle;

public class Recorder {
    public final Set<Long> stoppedRecordingIds = new LinkedHashSet<>();

    public void IconCompatParcelizer(RecordingHandle recording) {
        stoppedRecordingIds.add(recording.mRecordingId);
    }
}
