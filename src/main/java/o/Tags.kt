package o

/**
 * Tags that a [CameraPreview.Factory] makes for a placed view.
 */
class Tags {
    interface Tag
}
