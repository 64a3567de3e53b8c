/*
 * Holds a camera configuration and its use cases in final fields, keeping the given list itself;
 * Builder has a settable configuration and a new, empty ArrayList to fill.
 */
package o;

import androidx.camera.core.impl.CameraConfig;

import androidx.camera.core.UseCase;

import java.util.ArrayList;
import java.util.List;

public final class UseCaseGroup {
    public final CameraConfig cameraConfig;
    public final List<UseCase> useCases;

    public UseCaseGroup(CameraConfig config, List<UseCase> useCases) {
        this.cameraConfig = config;
        this.useCases = useCases;
    }

    public static final class Builder {
        public CameraConfig mCameraConfig;
        public final List<UseCase> mUseCases = new ArrayList<>();
    }
}
