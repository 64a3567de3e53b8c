package o

import android.hardware.camera2.CaptureResult
import androidx.camera.core.impl.CaptureTags
import androidx.camera.core.impl.CameraCaptureMetaData
import androidx.camera.core.impl.utils.ExifData
import app.ActivationContract

/** Data of a single camera capture. */
interface CaptureController {

  /** Returns the underlying [CaptureResult]. */
  fun captureResult(): CaptureResult?

  /** Returns the flash state of the capture. */
  fun flashState(): CameraCaptureMetaData.FlashState

  /** Returns the tags attached to the capture. */
  fun trackResource() : CaptureTags?
  fun itemReceiverId(): Long

  /** Passes the EXIF values of the capture to [exifData]. */
  fun setExifData(exifData: ExifData.Builder)

  /**
   * Presenter-side callbacks of the activation flow, adding selection handling to
   * ActivationContract.Presenter.
   */
  interface Callbacks : ActivationContract.Presenter {

    // Receives both the chosen value and its position, so the receiver need not look the value up
    // again.
    fun onItemSelected(value: String, position: Int)
  }

  /**
   * View-side counterpart that can add activation buttons.
   */
  interface ButtonCallbacks : ActivationContract.View {

    /**
     * Adds a button with the given label.
     */
    fun addButton(
        label: String,
        activationType: String,
        activationPageIndex: Int)
  }
}
