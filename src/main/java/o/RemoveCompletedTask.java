/*
 * Combines three pieces of code. As a Runnable, run hands the capture result held in captureResult
 * to each result listener of the session callback in holder and drops every listener that returns
 * true; the no-arg constructor leaves both fields null, so they must be assigned before run.
 * interleave merges two strings character by character, and CompositeListener fans each capture
 * callback out to a list of callbacks.
 */
package o;

import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureFailure;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class RemoveCompletedTask implements Runnable {
    public Camera2CameraControlImpl.SessionCallback holder;
    public TotalCaptureResult captureResult;

    public RemoveCompletedTask(Camera2CameraControlImpl.SessionCallback callback, TotalCaptureResult totalCaptureResult) {
        this.holder = callback;
        this.captureResult = totalCaptureResult;
    }

    @Override
    public final void run() {
        Camera2CameraControlImpl.SessionCallback callback = this.holder;
        TotalCaptureResult totalCaptureResult = this.captureResult;
        Set hashSet = new HashSet();
        for (Camera2CameraControlImpl.CaptureResultListener listener : callback.resultListeners) {
            if (listener.onCaptureResult(totalCaptureResult)) {
                hashSet.add(listener);
            }
        }
        // Listeners are collected first and removed after the loop, so resultListeners is not
        // modified while it is being iterated; a listener that returns true is called this once
        // and then receives no further results.
        if (!hashSet.isEmpty()) {
            callback.resultListeners.removeAll(hashSet);
        }
    }

    public RemoveCompletedTask() {
    }

    // Alternates the characters of both strings; the first one may be at most one character longer.
    public static String interleave(String first, String second) {
        // For example, ("ace", "bd") gives a difference of 1 and yields "abcde"; ("ab", "cd")
        // yields "acbd"; ("a", "bc") gives -1 and throws.
        int length = first.length() - second.length();
        if (length < 0 || length > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        StringBuilder sb = new StringBuilder(first.length() + second.length());
        for (int i = 0; i < first.length(); i++) {
            sb.append(first.charAt(i));
            if (second.length() > i) {
                sb.append(second.charAt(i));
            }
        }
        return sb.toString();
    }

    public static final class CompositeListener extends CameraCaptureCallback {
        public List<CameraCaptureCallback> listeners;

        @Override
        public final void onCaptureCompleted(CaptureController captureController) {
            // Callbacks are forwarded in list order, and listeners must be assigned before any
            // callback arrives.
            for (CameraCaptureCallback next : this.listeners) {
                next.onCaptureCompleted(captureController);
            }
        }

        @Override
        public final void onCaptureFailed(CameraCaptureFailure cameraCaptureFailure) {
            for (CameraCaptureCallback next : this.listeners) {
                next.onCaptureFailed(cameraCaptureFailure);
            }
        }

        @Override
        public final void onCaptureCancelled() {
            for (CameraCaptureCallback next : this.listeners) {
                next.onCaptureCancelled();
            }
        }
    }
}
