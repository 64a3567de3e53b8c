package com.prirero.android.fragments.dialogs.feed

import android.net.Uri

/**
 * What a [CameraDialogFragment] hands back: the captured picture or video, or that the camera
 * failed.
 */
interface CameraDialogCallbacks {
    fun onImageCaptured(capturedImage: Uri)

    fun onVideoCaptured(capturedVideo: Uri)

    fun onCameraError()
}
