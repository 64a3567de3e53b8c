/*
 * Stand-in for CameraX's androidx.camera.camera2.internal.compat.params.OutputConfigurationCompat
 * (camera-camera2 is not served): wraps a platform OutputConfiguration.
 */
package androidx.camera.camera2.internal.compat.params;

public final class OutputConfigurationCompat {
    private final Object outputConfiguration;

    private OutputConfigurationCompat(Object outputConfiguration) {
        this.outputConfiguration = outputConfiguration;
    }

    /** The wrapper of a platform OutputConfiguration; null for null. */
    public static OutputConfigurationCompat wrap(Object outputConfiguration) {
        return outputConfiguration == null ? null : new OutputConfigurationCompat(outputConfiguration);
    }

    public Object unwrap() {
        return outputConfiguration;
    }
}
