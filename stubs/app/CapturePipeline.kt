// Stand-in for CameraX's Camera2CapturePipeline (camera-camera2 is not served): its holder of the
// completer of the future that waits for the 3A result, set by LongKeyedStore.CompleterResolver.
package app

import androidx.concurrent.futures.CallbackToFutureAdapter

class CapturePipeline {
    class CompleterHolder {
        @JvmField
        var completer: CallbackToFutureAdapter.Completer<Any?>? = null
    }
}
