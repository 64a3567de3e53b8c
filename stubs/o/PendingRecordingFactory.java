// Stand-in for CameraX's PendingRecording (camera-video is not served) that o/RecordingHandle.java
// starts a recording from: the recorder and the listener of the recording's events.
package o;

import androidx.camera.video.Recorder;

public final class PendingRecordingFactory {
    private PendingRecordingFactory() {
    }

    public static final class PendingRecording {
        public final Recorder mRecorder;
        public final RecordingListener mListener;

        public PendingRecording(Recorder recorder, RecordingListener listener) {
            this.mRecorder = recorder;
            this.mListener = listener;
        }
    }
}
