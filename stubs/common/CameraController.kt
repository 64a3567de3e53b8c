// Stand-in for CameraX's camera control (camera-camera2 is not served) as common/FloatSpec.kt
// reaches it: a handle on the control, whose torch control switches the torch and completes the
// given completer.
package common

import androidx.concurrent.futures.CallbackToFutureAdapter

class CameraController {
    class TorchHandle(@JvmField val control: Control)

    class Control(@JvmField val torchControl: TorchControl)

    interface TorchControl {
        fun setTorch(completer: CallbackToFutureAdapter.Completer<Void>, on: Boolean)
    }
}
