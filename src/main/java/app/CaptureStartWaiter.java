/*
 * Sends camera capture requests through a caller-supplied CaptureStarter. When the camera's quirks
 * include WaitForCaptureStartQuirk, it also exposes initFuture, which an internal callback can
 * complete when a capture starts or cancel when a sequence is aborted. With the quirk, capture
 * bundles that internal callback with the caller's. Without it, the caller's callback passes
 * through unchanged and initFuture is already complete. The completer field links the two paths:
 * the internal callback settles it and then clears it.
 */
package app;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.internal.compat.params.SessionConfigurationCompat;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.Quirks;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Arrays;
import java.util.List;

public final class CaptureStartWaiter {
    /**
     * The internal callback settles the completer and then sets it to null, so only the first
     * start or abort after it is assigned has any effect.
     */
    public CallbackToFutureAdapter.Completer<Void> completer;
    public final ListenableFuture<Void> initFuture;
    public final Object lock;
    public boolean hasCombinedCallbacks;
    private final CameraCaptureSession.CaptureCallback stateCallback;
    public final boolean supportsCombining;

    @FunctionalInterface
    public interface SessionOpener {
        ListenableFuture<Void> open(CameraDevice p0, SessionConfigurationCompat p1, List<DeferrableSurface> p2);
    }

    @FunctionalInterface
    public interface CaptureStarter {
        int capture(CaptureRequest p0, CameraCaptureSession.CaptureCallback p1) throws CameraAccessException;
    }

    public CaptureStartWaiter(Quirks cameraQuirks) {
        this.lock = new Object();
        this.stateCallback = new CameraCaptureSession.CaptureCallback() {
            public final void onCaptureStarted(CameraCaptureSession camerCaptureSession, CaptureRequest captureRequest, long n, long n2) {
                if (CaptureStartWaiter.this.completer != null) {
                    CaptureStartWaiter.this.completer.set(null);
                    CaptureStartWaiter.this.completer = null;
                }
            }

            public final void onCaptureSequenceAborted(CameraCaptureSession cameraCaptureSession, int n) {
                if (CaptureStartWaiter.this.completer != null) {
                    CaptureStartWaiter.this.completer.setCancelled();
                    CaptureStartWaiter.this.completer = null;
                }
            }
        };
        // supportsCombining is assigned inside the condition and is read again on every capture
        // call. Without the quirk, initFuture is already complete, so code waiting on it continues
        // at once.
        if ((this.supportsCombining = cameraQuirks.contains(WaitForCaptureStartQuirk.class)) != false) {
            this.initFuture = CallbackToFutureAdapter.getFuture(new CaptureStartResolver(this));
        } else {
            this.initFuture = Futures.immediateFuture(null);
        }
    }

    /**
     * Returns the int produced by captureStarter. The callback choice and the capture call both
     * happen while holding lock, so captures made through one waiter run one at a time. A
     * CameraAccessException from the starter propagates once the lock is released.
     */
    public final int capture(CaptureRequest captureRequest, CameraCaptureSession.CaptureCallback captureCallback, CaptureStarter captureStarter) throws CameraAccessException {
        CameraCaptureSession.CaptureCallback captureCallback2 = null;
        synchronized (this.lock) {
            if (this.supportsCombining) {
                // Run the internal callback alongside the caller's so the capture start is observed
                final List<CameraCaptureSession.CaptureCallback> list = Arrays.asList(this.stateCallback, captureCallback);
                final CaptureCallbacks.ComboCaptureCallback captureCallback3 = new CaptureCallbacks.ComboCaptureCallback(list);
                // Set to true on each combined capture and not reset anywhere in this class.
                this.hasCombinedCallbacks = true;
                captureCallback2 = captureCallback3;
            } else {
                captureCallback2 = captureCallback;
            }
            return captureStarter.capture(captureRequest, captureCallback2);
        }
    }
}
