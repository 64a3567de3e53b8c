/*
 * Stand-in for CameraX's androidx.camera.core.FocusMeteringRequest (camera-core is not served): the
 * autofocus regions a focus-and-metering run asks for.
 */
package androidx.camera.core;

import android.hardware.camera2.params.MeteringRectangle;

public final class FocusMeteringRequest {
    public final MeteringRectangle[] afRegions;

    public FocusMeteringRequest(MeteringRectangle[] afRegions) {
        this.afRegions = afRegions;
    }
}
