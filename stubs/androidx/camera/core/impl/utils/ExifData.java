/*
 * Stand-in for CameraX's androidx.camera.core.impl.utils.ExifData (camera-core is not served): the
 * tree names only its Builder (o.CaptureController.setExifData).
 */
package androidx.camera.core.impl.utils;

public final class ExifData {
    private ExifData() {
    }

    /** Collects the EXIF values of a capture. */
    public static final class Builder {
    }
}
