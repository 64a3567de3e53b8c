/*
 * Declares a camera coordinator: a check that use cases can run together, camera control and info,
 * the internal cameras in an ordered set, and a get/set extended config.
 */
package o;

import androidx.camera.core.CameraInfo;
import androidx.camera.core.impl.CameraConfig;

import androidx.camera.core.CameraControl;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.CameraInternal;

import java.util.LinkedHashSet;

public interface CameraCoordinator {

    public boolean isUseCasesCombinationSupported(UseCase... useCases);

    CameraControl getCameraControl();

    CameraInfo getCameraInfo();

    LinkedHashSet<CameraInternal> getCameraInternals();

    CameraConfig getExtendedConfig();

    void setExtendedConfig(CameraConfig config);
}
