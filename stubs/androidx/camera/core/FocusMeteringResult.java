/*
 * Stand-in for CameraX's androidx.camera.core.FocusMeteringResult (camera-core is not served):
 * whether a focus-and-metering run ended with the focus locked.
 */
package androidx.camera.core;

public final class FocusMeteringResult {
    private final boolean focusSuccessful;

    private FocusMeteringResult(boolean focusSuccessful) {
        this.focusSuccessful = focusSuccessful;
    }

    public static FocusMeteringResult create(boolean focusSuccessful) {
        return new FocusMeteringResult(focusSuccessful);
    }

    public boolean isFocusSuccessful() {
        return focusSuccessful;
    }
}
