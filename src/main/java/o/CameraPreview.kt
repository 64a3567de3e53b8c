/*
 * Shows a live camera preview on a SurfaceView using the android.hardware.Camera API. The view
 * registers itself as its holder's callback: surfaceCreated stores the holder and binds it to any
 * open camera, and surfaceChanged stops the preview, applies focus, flash, size and orientation,
 * rebinds the holder and starts the preview again. openCamera opens a camera, binds a holder
 * stored earlier and runs surfaceChanged itself, so a surface that existed before the camera is
 * still configured. Preview and picture sizes are applied only after getOptimalPreviewSize has
 * stored them. release and onError drop the camera and set released, which turns the surface
 * callbacks and setOneShotPreviewCallback into no-ops until openCamera runs again.
 */
package o

import android.app.Activity
import android.content.Context
import android.hardware.Camera
import android.util.AttributeSet
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import androidx.compose.ui.layout.Placeable as PlaceableRef
import common.Logger
import java.io.IOException

class CameraPreview(context: Context, attrs: AttributeSet?) : SurfaceView(context, attrs), SurfaceHolder.Callback, Camera.ErrorCallback {

    // Our internal vars
    private var activity = context as Activity
    private var surfaceHolder: SurfaceHolder? = null
    private var camera: Camera? = null
    /**
     * True from release until the next openCamera; guards the calls that would touch a released
     * camera.
     */
    private var released = false
    @JvmField
    var cameraIndex = 0
    /**
     * Holds a Camera.Parameters flash constant; surfaceChanged applies it only when the camera
     * lists it as supported.
     */
    private var flashMode = Camera.Parameters.FLASH_MODE_AUTO
    /**
     * When true and the camera supports torch, torch overrides flashMode.
     */
    private var torchMode = false

    /**
     * Null until getOptimalPreviewSize runs; while null, surfaceChanged leaves the camera's
     * preview and picture sizes as they are.
     */
    private var previewWidth: Int? = null
    private var previewHeight: Int? = null

    /**
     * Registered as the repeating callback when a camera opens and re-armed as a one-shot callback
     * on each surface change.
     */
    private var previewCallback: Camera.PreviewCallback? = null

    init {
        // Without this registration no surface lifecycle events reach this view.
        holder.addCallback(this)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        if (holder.surface == null) {
            return
        }

        // Nothing is configured until a camera has been opened: openCamera sets up a surface that
        // came before it.
        if (camera == null) {
            return
        }

        // The preview is stopped before parameters change, because the camera does not accept a
        // new preview size while previewing.
        if (camera != null && !released) {
            camera?.stopPreview()
        }

        // Apply focus, flash and size settings
        try {
            val camParams = camera?.parameters
            if (camParams != null) {
                try {
                    val focusModes = camParams.supportedFocusModes
                    // Focus preference is continuous picture, then macro, then auto; if none is
                    // supported the current focus mode is kept.
                    if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                        camParams.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
                    } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_MACRO)) {
                        camParams.focusMode = Camera.Parameters.FOCUS_MODE_MACRO
                    } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                        camParams.focusMode = Camera.Parameters.FOCUS_MODE_AUTO
                    }
                } catch (e: Exception) {
                    Logger.warn("Unable to set Auto Focus", e)
                }

                try {
                    //set photo Flash mode
                    val flashModes = camParams.supportedFlashModes
                    // On a camera without flash the supported list is null, so this throws and is
                    // only logged; focus and size settings still apply.
                    if (torchMode && flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                        camParams.flashMode = Camera.Parameters.FLASH_MODE_TORCH
                    } else if (flashModes.contains(flashMode)) {
                        camParams.flashMode = flashMode
                    }
                } catch (e: Exception) {
                    Logger.warn("Unable to set flash mode: ${e.message}")
                }

                val pW = previewWidth
                val pH = previewHeight
                if (pW != null && pH != null) {
                    // Try setting preview and photo size
                    try {
                        // The picture size is set to the same dimensions, which
                        // getOptimalPreviewSize prefers to pick from sizes that are also supported
                        // picture sizes.
                        camParams.setPreviewSize(pW, pH)
                        camParams.setPictureSize(pW, pH)
                    } catch (e: Exception) {
                        Logger.warn("Unable to apply camera photo size", e)
                    }
                }

                // Set camera parameters
                camera?.parameters = camParams
            }
        } catch (e: Exception) {
            Logger.error("Unable to setCameraParameters.", e)
        }

        // Correct the orientation
        try {
            // The rotation also depends on the current display rotation, so it is recomputed on
            // every surface change.
            val displayOrientation = displayOrientation()
            camera?.setDisplayOrientation(displayOrientation)
        } catch (e: Exception) {
            Logger.warn("Unable to set display orientation: $e")
        }

        setHolder(holder)

        // The stored callback is re-armed here, so each surface change delivers one more preview
        // frame to it.
        setOneShotPreviewCallback(previewCallback)

        // Start Preview
        try {
            // Open camera
            if (camera == null) {
                openCamera(cameraIndex)
            }
            // The preview restarts with the new settings; a failure is logged and leaves the
            // preview stopped.
            camera?.startPreview()
        } catch (e: Exception) {
            Logger.warn("Unable to start camera preview!", e)
        }
    }

    /**
     * The camera stays open and bound when the surface goes away; freeing it is left to release.
     */
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // Not Using
    }

    /**
     * The holder is stored even without a camera, so a later openCamera can bind it.
     */
    override fun surfaceCreated(holder: SurfaceHolder) {
        //set the holder here
        surfaceHolder = holder

        if (camera == null) {
            return
        }

        if (released) {
            return
        }

        try {
            camera?.setPreviewDisplay(holder)
            setOneShotPreviewCallback(previewCallback)
        } catch (e: IOException) {
            Logger.error("Unable to start display", e)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    /**
     * An exact size from the parent is used as given; under AT_MOST or UNSPECIFIED the view takes
     * at most its suggested minimum, e.g. an exact 1080 width stays 1080 while wrap_content with
     * no minimum size gives 0.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val height = View.resolveSize(suggestedMinimumHeight, heightMeasureSpec)
        val width = View.resolveSize(suggestedMinimumWidth, widthMeasureSpec)
        setMeasuredDimension(width, height)
    }

    /**
     * Example: a back camera with sensor orientation 90 on a display rotated 90 gives (90 - 90 +
     * 360) % 360 = 0; a front camera with orientation 270 at rotation 0 gives (270 + 0) % 360 =
     * 270, then (360 - 270) % 360 = 90.
     */
    private fun displayOrientation(): Int {
        val info = Camera.CameraInfo()
        Camera.getCameraInfo(cameraIndex, info)
        val rotation = activity.windowManager.defaultDisplay.rotation
        var degrees = 0

        when (rotation) {
            Surface.ROTATION_0 -> degrees = 0
            Surface.ROTATION_90 -> degrees = 90
            Surface.ROTATION_180 -> degrees = 180
            Surface.ROTATION_270 -> degrees = 270
        }

        return if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            (360 - (info.orientation + degrees) % 360) % 360 // compensate the mirror
        } else { // back-facing
            (info.orientation - degrees + 360) % 360
        }
    }

    /* Local methods
     */

    @Throws(Exception::class)
    fun openCamera(cameraId: Int): Camera {
        // Camera.open throws a RuntimeException if the camera is busy or missing; the elvis only
        // covers a null result.
        camera = Camera.open(cameraId) ?: throw Exception("Camera not open")

        camera?.setPreviewCallback(previewCallback)
        camera?.setErrorCallback(this)
        surfaceHolder?.apply {
            camera?.setPreviewDisplay(this)
        }

        // released must be cleared before surfaceChanged, otherwise that call would skip
        // stopPreview and setOneShotPreviewCallback would ignore the callback.
        released = false
        // A surface shown before the camera opened (the screen only paused by the question that allowed it) brings no change: set up here
        surfaceHolder?.let { surfaceChanged(it, 0, width, height) }

        return camera as Camera
    }

    /**
     * The preview callback is cleared before release so no frames arrive after the camera is
     * freed; calling this again with no camera does nothing.
     */
    fun release() {
        if (camera == null) {
            return
        }
        camera?.setPreviewCallback(null)
        camera?.release()
        camera = null
        released = true
    }

    /**
     * Values other than "auto", "on" or "off" are ignored; a change takes effect at the next
     * surfaceChanged.
     */
    fun setFlashMode(flashMode: String?) {
        if (flashMode == null) {
            return
        }
        if (flashMode == "auto") {
            this.flashMode = Camera.Parameters.FLASH_MODE_AUTO
        } else if (flashMode == "on") {
            this.flashMode = Camera.Parameters.FLASH_MODE_ON
        } else if (flashMode == "off") {
            this.flashMode = Camera.Parameters.FLASH_MODE_OFF
        }
    }

    /**
     * Only stores the callback; it reaches the camera at the next openCamera or surface change.
     */
    fun setPreviewCallback(previewCallback: Camera.PreviewCallback?) {
        this.previewCallback = previewCallback
    }

    /**
     * With no open camera the callback is neither stored nor registered.
     */
    fun setOneShotPreviewCallback(previewCallback: Camera.PreviewCallback?) {
        if (camera == null) {
            return
        }
        if (released) {
            return
        }
        this.previewCallback = previewCallback
        camera?.setOneShotPreviewCallback(previewCallback)
    }

    fun setTorchMode(torchMode: String?) {
        if (torchMode == null) {
            return
        }
        // Any value other than "on" or "off" leaves torchMode as it was.
        if (torchMode == "on") {
            // Takes effect at the next surfaceChanged, where torch wins over flashMode.
            this.torchMode = true
        } else if (torchMode == "off") {
            this.torchMode = false
        }
    }

    interface Factory {
        fun create(id: Int, data: Any?, actions: List<PlaceableRef>): Tags.Tag
    }

    /**
     * Set the camera index
     *
     * @param cameraIndex
     */
    fun setCameraIndex(cameraIndex: Int) {
        this.cameraIndex = cameraIndex
    }

    /**
     * Returns null when no camera is open or either dimension is 0, and on any failure.
     */
    fun getOptimalPreviewSize(width: Int, height: Int): Camera.Size? {

        if (camera == null) {
            return null
        }

        if (width == 0 || height == 0) {
            return null
        }

        return try {
            val sizes = camera?.parameters?.supportedPreviewSizes

            val s = sizes?.let { supportedPreviewSizes ->
                // Stop at the first size smaller than requested
                supportedPreviewSizes.takeWhile { size ->
                    size.width >= width && size.height >= height
                }.fold<Camera.Size, Camera.Size?>(null) { sz, size ->
                    val found = camera!!.parameters.supportedPictureSizes.find {
                        size.width == it.width && size.height == it.height
                    }

                    if (found != null) {
                        return@fold size
                    } else {
                        return@fold sz
                    }
                }.let { it ?: supportedPreviewSizes[0] }
            } ?: throw IOException("Unable to get supported sizes from camera")


            val orientation = displayOrientation()
            val aspectH: Int
            val aspectW: Int

            // At 90 or 270 degrees the view is portrait: for size 1280x720 and width 1080, aspectW
            // = 1280 * 1080 / 720 = 1920 and aspectH = 1080. Otherwise, with height 1080, aspectH
            // = 1280 * 1080 / 720 = 1920 and aspectW = 1080.
            if (orientation == 90 || orientation == 270) {
                aspectW = s.width.toDouble().times(width).div(s.height).toInt()
                aspectH = width
            } else {
                aspectW = height
                aspectH = s.width.toDouble().times(height).div(s.height).toInt()
            }

            // The camera's own dimensions are kept for surfaceChanged before s is overwritten with
            // view dimensions scaled to the camera's aspect ratio.
            previewWidth = s.width
            previewHeight = s.height
            s.width = aspectH
            s.height = aspectW
            return s
        } catch (e: Exception) {
            Logger.warn("Unable to apply camera preview size", e)
            null
        }
    }

    /**
     * The holder is stored even with no camera; a failure to bind is only logged.
     */
    fun setHolder(holder: SurfaceHolder?) {
        surfaceHolder = holder
        if (camera == null) {
            return
        }
        try {
            camera?.setPreviewDisplay(holder)
        } catch (e: Exception) {
            Logger.log("Unable to bind camera to holder")
        }
    }

    /**
     * Any camera error releases the camera; the preview resumes only after openCamera is called
     * again.
     */
    override fun onError(error: Int, camera: Camera?) {
        release()
    }
}
