/*
 * Fans the events of one capture session out to several callbacks: ComboCaptureCallback keeps the
 * list it is given, and each of its seven overrides forwards its arguments unchanged to every
 * entry, in list order, on the thread that delivered the event. Nothing is filtered or reordered,
 * so each callback sees the same event sequence the session produced.
 */
package app;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.view.Surface;

import java.util.List;

/** Capture callbacks of a capture session. */
final class CaptureCallbacks {
    /**
     * Never instantiated: the outer class only groups the combining callback.
     */
    private CaptureCallbacks() {
    }

    /** Hands each capture event to every callback of a list, in list order. */
    static final class ComboCaptureCallback extends CameraCaptureSession.CaptureCallback {
        /**
         * The caller's list itself is kept, not a copy, so later edits to it change who receives
         * later events; an empty list makes every event a no-op.
         */
        private final List<CameraCaptureSession.CaptureCallback> callbacks;

        ComboCaptureCallback(List<CameraCaptureSession.CaptureCallback> callbacks) {
            this.callbacks = callbacks;
        }

        @Override
        public void onCaptureStarted(CameraCaptureSession session, CaptureRequest request, long timestamp, long frameNumber) {
            // Callbacks run one after another, as in every method below; one that throws ends the
            // loop, and the callbacks after it miss this event.
            for (CameraCaptureSession.CaptureCallback callback : callbacks) {
                callback.onCaptureStarted(session, request, timestamp, frameNumber);
            }
        }

        @Override
        public void onCaptureProgressed(CameraCaptureSession session, CaptureRequest request, CaptureResult partialResult) {
            for (CameraCaptureSession.CaptureCallback callback : callbacks) {
                callback.onCaptureProgressed(session, request, partialResult);
            }
        }

        @Override
        public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
            for (CameraCaptureSession.CaptureCallback callback : callbacks) {
                callback.onCaptureCompleted(session, request, result);
            }
        }

        @Override
        public void onCaptureFailed(CameraCaptureSession session, CaptureRequest request, CaptureFailure failure) {
            for (CameraCaptureSession.CaptureCallback callback : callbacks) {
                callback.onCaptureFailed(session, request, failure);
            }
        }

        @Override
        public void onCaptureSequenceCompleted(CameraCaptureSession session, int sequenceId, long frameNumber) {
            for (CameraCaptureSession.CaptureCallback callback : callbacks) {
                callback.onCaptureSequenceCompleted(session, sequenceId, frameNumber);
            }
        }

        @Override
        public void onCaptureSequenceAborted(CameraCaptureSession session, int sequenceId) {
            for (CameraCaptureSession.CaptureCallback callback : callbacks) {
                callback.onCaptureSequenceAborted(session, sequenceId);
            }
        }

        @Override
        public void onCaptureBufferLost(CameraCaptureSession session, CaptureRequest request, Surface target, long frameNumber) {
            for (CameraCaptureSession.CaptureCallback callback : callbacks) {
                callback.onCaptureBufferLost(session, request, target, frameNumber);
            }
        }
    }
}
