/*
 * Implements the compat capture-session interface over a plain camera2 CameraCaptureSession. The
 * create factory pairs the session with a HandlerHolder. Each capture call wraps the caller's
 * executor and callback in a CaptureCallbackExecutorWrapper and passes that wrapper to camera2
 * together with the stored Handler. The Handler chooses the thread on which camera2 calls the
 * wrapper.
 */
package o;

import androidx.camera.camera2.internal.compat.CameraCaptureSessionCompat;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;

import java.util.List;
import java.util.concurrent.Executor;

class CaptureSessionBaseImpl implements CameraCaptureSessionCompat.CameraCaptureSessionCompatImpl {
    final CameraCaptureSession session;
    /**
     * This is typed as Object but cast to HandlerHolder on every capture call, so constructing it
     * with anything else makes those calls throw ClassCastException.
     */
    final Object handlerHolder;

    static class HandlerHolder {
        final Handler handler;

        HandlerHolder(Handler handler) {
            this.handler = handler;
        }
    }

    CaptureSessionBaseImpl(CameraCaptureSession camera2session, Object debugObj) {
        session = (CameraCaptureSession) camera2session;
        handlerHolder = debugObj;
    }

    /**
     * This is the only shown way to build the object with a proper HandlerHolder, which the
     * capture methods depend on.
     */
    static CameraCaptureSessionCompat.CameraCaptureSessionCompatImpl create(CameraCaptureSession camera2session, Handler debugHandler) {
        return new CaptureSessionBaseImpl(camera2session, new HandlerHolder(debugHandler));
    }

    @Override
    public int captureBurstRequests(List<CaptureRequest> list, Executor executor, CameraCaptureSession.CaptureCallback callback) throws CameraAccessException {
        CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper withExecutor = new CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper(executor, callback);
        HandlerHolder holder = (HandlerHolder) handlerHolder;
        // Returns camera2's sequence id for the burst and passes CameraAccessException through
        // unchanged.
        return session.captureBurst(list, withExecutor, holder.handler);
    }

    @Override
    public int setRepeatingRequest(CaptureRequest captureRequest, Executor executor, CameraCaptureSession.CaptureCallback callback) throws CameraAccessException {
        CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper withExecutor = new CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper(executor, callback);
        HandlerHolder holder = (HandlerHolder) handlerHolder;
        // The repeating request replaces any earlier one on the session, and the call returns its
        // sequence id.
        return session.setRepeatingRequest(captureRequest, withExecutor, holder.handler);
    }

    @Override
    public CameraCaptureSession unwrap() {
        return session;
    }
}
