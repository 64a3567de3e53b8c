/*
 * Shows a full-screen camera dialog and hands back a captured photo or video through
 * CameraDialogCallbacks. onCreateView reads the arguments, fills in the background snapshot, adds
 * a CameraPreview and wires the shutter. It then starts a circular reveal once the view is laid
 * out. onResume opens the camera into the shared camera field and onPause gives it up, so each
 * capture works only between those two calls. A tap calls takePicture, a long press calls
 * startRecording, and lifting the finger calls stopRecording. Every successful capture writes a
 * file in the cache directory and dismisses the dialog.
 */
package com.prirero.android.fragments.dialogs.feed

import android.graphics.Bitmap
import android.hardware.Camera
import android.media.CamcorderProfile
import android.media.MediaRecorder
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.honda.hondaevents.R
import common.Logger
import o.CameraPreview
import java.io.File
import kotlin.math.hypot

/**
 * Full-screen camera for attachments: a tap on the shutter takes a picture; where videos are
 * supported, holding it records one (up to the maximum length) until it is released. The dialog
 * opens as a circle growing from the point given in its arguments, over a snapshot of the screen.
 */
class CameraDialogFragment : DialogFragment() {

    /**
     * A plain field, so a fragment recreated by the system has no callbacks until
     * setCameraDialogCallbacks is called again; while it is null, captures and errors are dropped.
     */
    private var callbacks: CameraDialogCallbacks? = null
    private var preview: CameraPreview? = null
    private var camera: Camera? = null
    private var recorder: MediaRecorder? = null
    private var videoFile: File? = null

    fun setCameraDialogCallbacks(callbacks: CameraDialogCallbacks?) {
        this.callbacks = callbacks
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_camera, container, false)
        // Missing arguments read as 0: the reveal starts at the top-left corner and the video
        // length has no limit.
        val args = arguments ?: Bundle()
        args.getParcelable<Bitmap>(ARG_CLIPPING_BACKGROUND)?.let {
            view.requireViewById<ImageView>(R.id.camera_background).setImageBitmap(it)
        }
        val cameraPreview = CameraPreview(requireActivity(), null)
        view.requireViewById<FrameLayout>(R.id.camera_container).addView(
            cameraPreview, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        )
        preview = cameraPreview

        val shutter = view.requireViewById<View>(R.id.camera_capture)
        shutter.setOnClickListener { takePicture() }
        if (isVideoSupported(args)) {
            // Returning true consumes the long press, so lifting the finger does not also fire the
            // click and take a picture.
            shutter.setOnLongClickListener { startRecording(args.getInt(ARG_MAX_VIDEO_LENGTH)); true }
            // Returns false so the view still detects clicks and long presses; it only watches for
            // the finger lifting while a recording runs.
            shutter.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP && recorder != null) stopRecording()
                false
            }
        }
        view.requireViewById<View>(R.id.camera_close).setOnClickListener { dismiss() }

        // Posted so the view has its laid-out size. The diagonal covers the screen from any start
        // point, e.g. 1080×1920 gives a radius of about 2203. A detached view cannot start the
        // animator, hence the check.
        view.post {
            if (view.isAttachedToWindow) {
                ViewAnimationUtils.createCircularReveal(
                    view, args.getInt(ARG_EVENT_X), args.getInt(ARG_EVENT_Y), 0f,
                    hypot(view.width.toFloat(), view.height.toFloat())
                ).start()
            }
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        try {
            // Opened again on each resume because onPause gives it up; a failure reports the error
            // and closes the dialog.
            camera = preview?.let { it.openCamera(it.cameraIndex) }
        } catch (e: Exception) {
            Logger.warn("Unable to open the camera", e)
            callbacks?.onCameraError()
            dismiss()
        }
    }

    override fun onPause() {
        // The recording is ended first because the recorder holds the unlocked camera.
        if (recorder != null) stopRecording()
        preview?.release()
        camera = null
        super.onPause()
    }

    private fun takePicture() {
        // Before onResume, or after opening failed, a tap does nothing.
        val camera = camera ?: return
        try {
            camera.takePicture(null, null) { data, _ ->
                val file = File(requireContext().cacheDir, "camera_${System.currentTimeMillis()}.jpg")
                file.writeBytes(data)
                callbacks?.onImageCaptured(Uri.fromFile(file))
                dismiss()
            }
        } catch (e: RuntimeException) {
            Logger.warn("Unable to take a picture", e)
            callbacks?.onCameraError()
        }
    }

    private fun startRecording(maxLengthSeconds: Int) {
        val camera = camera ?: return
        val file = File(requireContext().cacheDir, "camera_${System.currentTimeMillis()}.mp4")
        try {
            // MediaRecorder can only use the camera once it is unlocked; both the failure path and
            // stopRecording lock it again.
            camera.unlock()
            recorder = MediaRecorder()
            recorder?.apply {
                setCamera(camera)
                setAudioSource(MediaRecorder.AudioSource.CAMCORDER)
                setVideoSource(MediaRecorder.VideoSource.CAMERA)
                setProfile(CamcorderProfile.get(preview!!.cameraIndex, CamcorderProfile.QUALITY_HIGH))
                setOutputFile(file.path)
                // Seconds to milliseconds, e.g. 30 becomes 30000; 0 or less sets no limit.
                if (maxLengthSeconds > 0) setMaxDuration(maxLengthSeconds * 1000)
                // Reaching the maximum length ends the recording as releasing the shutter does.
                setOnInfoListener { _, what, _ ->
                    if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) stopRecording()
                }
                prepare()
                start()
            }
            // Set only after start succeeds, so a failed start never reports a video.
            videoFile = file
        } catch (e: Exception) {
            Logger.warn("Unable to record a video", e)
            recorder?.release()
            recorder = null
            camera.lock()
            callbacks?.onCameraError()
        }
    }

    private fun stopRecording() {
        val recorder = recorder ?: return
        // Cleared before stopping, so a second call returns early. This happens when the maximum
        // length and the finger lifting both end the recording.
        this.recorder = null
        try {
            recorder.stop()
            videoFile?.let { callbacks?.onVideoCaptured(Uri.fromFile(it)) }
            dismiss()
        } catch (e: RuntimeException) {
            // A recording stopped right after it started holds no video.
            Logger.warn("Video recording failed", e)
            callbacks?.onCameraError()
        } finally {
            recorder.release()
            // Runs on success and failure alike, so the camera is always locked back for pictures.
            camera?.lock()
        }
    }

    /** Videos may be recorded unless the supported types are given and name no video. */
    private fun isVideoSupported(args: Bundle): Boolean =
        args.getStringArrayList(ARG_SUPPORTED_TYPES)?.any { it.contains("video") } ?: true

    companion object {
        const val ARG_EVENT_X = "FeedCameraDialogFragment#EVENT_X"
        const val ARG_EVENT_Y = "FeedCameraDialogFragment#EVENT_Y"
        const val ARG_MAX_VIDEO_LENGTH = "FeedCameraDialogFragment#MAX_VIDEO_RECORDING_LENGTH"
        const val ARG_SUPPORTED_TYPES = "FeedCameraDialogFragment#MEDIA_SUPPORTED_TYPES_ARG"
        const val ARG_CLIPPING_BACKGROUND = "CameraDialogFragment#ClippingBackground"
    }
}
