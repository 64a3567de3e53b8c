/*
 * Stand-in for CameraX's androidx.camera.camera2.internal.FocusMeteringControl (camera-camera2 is
 * not served): the state of one focus-and-metering run that its result listener updates: the
 * autofocus regions asked for, the last autofocus state seen, whether the run is done and whether
 * focus locked, and the completer of the run's future.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.params.MeteringRectangle;

import androidx.camera.core.FocusMeteringResult;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class FocusMeteringControl {
    public MeteringRectangle[] afTriggers = new MeteringRectangle[0];
    public Integer lastAfState = 0;
    public boolean done;
    public boolean locked;
    public CallbackToFutureAdapter.Completer<FocusMeteringResult> completer;
}
