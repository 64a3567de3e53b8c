/*
 * Stand-in for CameraX's androidx.camera.core.FocusMeteringResult (camera-core is not served):
 * the end of a focus-and-metering run, which completes its future; nothing reads whether the focus locked.
 */
package androidx.camera.core;

public final class FocusMeteringResult {
    private FocusMeteringResult() {
    }

    public static FocusMeteringResult create(boolean focusSuccessful) {
        return new FocusMeteringResult();
    }
}
