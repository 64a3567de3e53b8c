/*
 * Represents one recording made by a Recorder and identified by a numeric id. stop, close and
 * finalize share one path: an atomic flag is set, and only the call that changes it from false
 * passes this handle to the recorder's IconCompatParcelizer method. The recorder is therefore
 * reached at most once per handle, even under concurrent calls. A handle made by
 * createAlreadyStopped starts with the flag set and never reaches the recorder.
 */
package o;

import androidx.camera.video.Recorder;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RecordingHandle implements AutoCloseable {
    private final AtomicBoolean mClosed = new AtomicBoolean(false);
    private final SessionTracker mSessionTracker = SessionTracker.create();
    private final Recorder mRecorder;
    public final long mRecordingId;
    final RecordingListener mListener;

    /**
     * Copies the recorder and listener out of the pending recording; a null argument throws
     * NullPointerException right away.
     */
    public static RecordingHandle create(PendingRecordingFactory.PendingRecording pendingRecording, long recordingId) {
        if (pendingRecording != null) {
            return new RecordingHandle(pendingRecording.mRecorder, recordingId, pendingRecording.mListener, false);
        }
        throw new NullPointerException("The given PendingRecording cannot be null.");
    }

    public static RecordingHandle createAlreadyStopped(PendingRecordingFactory.PendingRecording pendingRecording, long recordingId) {
        if (pendingRecording != null) {
            return new RecordingHandle(pendingRecording.mRecorder, recordingId, pendingRecording.mListener, true);
        }
        throw new NullPointerException("The given PendingRecording cannot be null.");
    }

    private RecordingHandle(Recorder recorder, long recordingId, RecordingListener recordingListener, boolean alreadyStopped) {
        this.mRecorder = recorder;
        this.mRecordingId = recordingId;
        this.mListener = recordingListener;
        // The session tracker is given the stop scope only for a live handle; an already-stopped
        // handle only sets the flag.
        if (alreadyStopped) {
            this.mClosed.set(true);
        } else {
            this.mSessionTracker.delegate.logScope("stop");
        }
    }

    public final void stop() {
        this.mSessionTracker.delegate.assertNotClosed();
        if (!this.mClosed.getAndSet(true)) {
            this.mRecorder.IconCompatParcelizer(this);
        }
    }

    @Override
    protected final void finalize() throws Throwable {
        // super.finalize runs in finally, so it happens even if a tracker check throws.
        try {
            this.mSessionTracker.delegate.warnIfLeaked();
            this.mSessionTracker.delegate.assertNotClosed();
            if (!this.mClosed.getAndSet(true)) {
                this.mRecorder.IconCompatParcelizer(this);
            }
        } finally {
            super.finalize();
        }
    }

    @Override
    public final void close() {
        this.mSessionTracker.delegate.assertNotClosed();
        if (!this.mClosed.getAndSet(true)) {
            this.mRecorder.IconCompatParcelizer(this);
        }
    }
}
