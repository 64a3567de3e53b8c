/*
 * Stand-in for CameraX's androidx.camera.camera2.internal.compat.params.InputConfigurationCompat
 * (camera-camera2 is not served): stands for a platform InputConfiguration; nothing unwraps it.
 */
package androidx.camera.camera2.internal.compat.params;

public final class InputConfigurationCompat {
    private InputConfigurationCompat() {
    }

    /** The wrapper of a platform InputConfiguration; null for null. */
    public static InputConfigurationCompat wrap(Object inputConfiguration) {
        return inputConfiguration == null ? null : new InputConfigurationCompat();
    }
}
