package o

import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import androidx.camera.camera2.internal.Camera2CameraControlImpl

class FlashModeCaptureCallback(@JvmField val state: FlashModeState): Camera2CameraControlImpl.CaptureResultListener {
    override fun onCaptureResult(result: TotalCaptureResult): Boolean {
        state.apply {
            // Acts only while a callback is pending. It is completed once and then cleared, so
            // later results are ignored.
            callback?.let {
                val flashMode = result.request[CaptureRequest.FLASH_MODE]
                // Only FLASH_MODE_TORCH counts as on. A missing value or any other mode counts as
                // off.
                val isFlashOn = flashMode != null &&
                        flashMode == CameraMetadata.FLASH_MODE_TORCH
                if (isFlashOn == expectedFlashOn) {
                    it.complete(null)
                    callback = null
                }
            }
        }
        return false
    }
}
