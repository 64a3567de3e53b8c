/*
 * Stand-in for CameraX's androidx.camera.camera2.internal.compat.params.InputConfigurationCompat
 * (camera-camera2 is not served): wraps a platform InputConfiguration.
 */
package androidx.camera.camera2.internal.compat.params;

public final class InputConfigurationCompat {
    private final Object inputConfiguration;

    private InputConfigurationCompat(Object inputConfiguration) {
        this.inputConfiguration = inputConfiguration;
    }

    /** The wrapper of a platform InputConfiguration; null for null. */
    public static InputConfigurationCompat wrap(Object inputConfiguration) {
        return inputConfiguration == null ? null : new InputConfigurationCompat(inputConfiguration);
    }

    public Object unwrap() {
        return inputConfiguration;
    }
}
