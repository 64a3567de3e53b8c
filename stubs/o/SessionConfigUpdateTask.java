// Stand-in for CameraX's session-config update task (camera-camera2 is not served) that
// o/SessionConfigUpdater.java runs on the camera's executor: the stand-in camera has no session to
// update, so the update completes at once.
package o;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class SessionConfigUpdateTask implements Runnable {
    private final CallbackToFutureAdapter.Completer completer;

    public SessionConfigUpdateTask(CaptureSessionController controller, CallbackToFutureAdapter.Completer completer) {
        this.completer = completer;
    }

    @Override
    public void run() {
        completer.set(null);
    }
}
