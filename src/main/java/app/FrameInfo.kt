package app

import android.graphics.Matrix
import android.os.Bundle
import androidx.camera.core.impl.utils.ExifData

/**
 * The nested view contracts extend ItemProvider views, so an implementer must also provide every
 * member of those parent interfaces.
 */
interface FrameInfo {

    fun setExifData(exifData: ExifData.write)
    fun getTimestamp(): Long
    fun getTrackResource(): TrackResource
    fun getMatrix(): Matrix
    fun getOrientation(): Int

    interface EmailInput : ItemProvider.MainView {
        var emailInputValue: String
        fun displayEmailInputHint(emailInputHint: String)
        fun showErrorOnEmailInputField(errorMessage: String)
        fun showRecoverSuccess(bundle: Bundle)
    }

    interface StringCallback : ItemProvider.ActivationView {
        fun onText(resultData: String?)
    }
}
