// Stand-in for CameraX's capture session opener interface (camera-camera2 is not served) that
// o/TabContainerDelegate.kt implements: opens a session on a camera device for a request and its
// surfaces.
package o

import android.hardware.camera2.CameraDevice

interface Prompt {
    interface Opener {
        fun create(cameraId: CameraDevice, request: TextInfo, viewCache: List<*>): AnimatingViewRemoval
    }
}
