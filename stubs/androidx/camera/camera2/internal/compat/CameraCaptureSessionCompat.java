/*
 * Stand-in for CameraX's androidx.camera.camera2.internal.compat.CameraCaptureSessionCompat
 * (camera-camera2 is not served): the interface of its per-platform capture-session wrappers and
 * the callback that hands capture events on through an executor.
 */
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import java.util.List;
import java.util.concurrent.Executor;

public final class CameraCaptureSessionCompat {
    private CameraCaptureSessionCompat() {
    }

    public interface CameraCaptureSessionCompatImpl {
        int captureBurstRequests(List<CaptureRequest> requests, Executor executor,
                CameraCaptureSession.CaptureCallback callback) throws CameraAccessException;

        int setRepeatingRequest(CaptureRequest request, Executor executor,
                CameraCaptureSession.CaptureCallback callback) throws CameraAccessException;

        CameraCaptureSession unwrap();
    }

    /**
     * Unlike CameraX's wrapper, which also hands onCaptureProgressed and onCaptureBufferLost
     * through the executor, this stub overrides neither, so those events reach CaptureCallback's
     * empty methods and the wrapped callback never hears them.
     */
    public static final class CaptureCallbackExecutorWrapper extends CameraCaptureSession.CaptureCallback {
        private final Executor executor;
        private final CameraCaptureSession.CaptureCallback wrapped;

        public CaptureCallbackExecutorWrapper(Executor executor, CameraCaptureSession.CaptureCallback wrapped) {
            this.executor = executor;
            this.wrapped = wrapped;
        }

        @Override
        public void onCaptureStarted(CameraCaptureSession session, CaptureRequest request, long timestamp, long frameNumber) {
            executor.execute(() -> wrapped.onCaptureStarted(session, request, timestamp, frameNumber));
        }

        @Override
        public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
            executor.execute(() -> wrapped.onCaptureCompleted(session, request, result));
        }

        @Override
        public void onCaptureFailed(CameraCaptureSession session, CaptureRequest request, CaptureFailure failure) {
            executor.execute(() -> wrapped.onCaptureFailed(session, request, failure));
        }

        @Override
        public void onCaptureSequenceCompleted(CameraCaptureSession session, int sequenceId, long frameNumber) {
            executor.execute(() -> wrapped.onCaptureSequenceCompleted(session, sequenceId, frameNumber));
        }

        @Override
        public void onCaptureSequenceAborted(CameraCaptureSession session, int sequenceId) {
            executor.execute(() -> wrapped.onCaptureSequenceAborted(session, sequenceId));
        }
    }
}
