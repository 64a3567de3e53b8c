// Stand-in for CameraX's capture session opener implementation (camera-camera2 is not served) that
// o/TabContainerDelegate.kt forwards to.
package o

import android.hardware.camera2.CameraDevice

interface TabContainer {
    fun create(cameraId: CameraDevice, request: TextInfo, viewCache: List<*>): AnimatingViewRemoval
}
