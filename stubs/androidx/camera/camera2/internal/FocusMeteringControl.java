/*
 * Stand-in for CameraX's androidx.camera.camera2.internal.FocusMeteringControl (camera-camera2 is
 * not served): the state of one focus-and-metering run that its result listener updates: the
 * autofocus regions asked for, the last autofocus state seen, whether the run is done and whether
 * focus locked, and the completer of the run's future; the camera's executor (the stand-in runs
 * tasks at once) and the task that starts a run.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.params.MeteringRectangle;

import androidx.camera.core.FocusMeteringRequest;
import androidx.camera.core.FocusMeteringResult;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;

public final class FocusMeteringControl {
    public MeteringRectangle[] afTriggers = new MeteringRectangle[0];
    public Integer lastAfState = 0;
    public boolean done;
    public boolean locked;
    public CallbackToFutureAdapter.Completer<FocusMeteringResult> completer;
    public Executor executor = Runnable::run;

    /** Starts a run for the request's autofocus regions; the capture results complete it. */
    public static final class FocusMeteringTask implements Runnable {
        private final FocusMeteringControl control;
        private final CallbackToFutureAdapter.Completer completer;
        private final FocusMeteringRequest request;

        public FocusMeteringTask(FocusMeteringControl control, CallbackToFutureAdapter.Completer completer, FocusMeteringRequest request) {
            this.control = control;
            this.completer = completer;
            this.request = request;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void run() {
            control.afTriggers = request.afRegions;
            control.done = false;
            control.locked = false;
            control.completer = completer;
        }
    }
}
