/*
 * Installed through @Config(shadows = ...), it replaces three Camera entry points: the camera
 * count, the info query and takePicture. Capture code thus sees one device and gets decodable JPEG
 * bytes synchronously, on the thread that asked for the picture.
 */
package com.prirero.android.models.block.common;

import android.graphics.Bitmap;
import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;

/** One camera (without adding to ShadowCamera's shared list), whose picture callback gets a JPEG (Robolectric's: an empty picture). */
@Implements(Camera.class)
public class ShadowJpegCamera extends ShadowCamera {
    @Implementation
    protected static int getNumberOfCameras() {
        return 1;
    }

    /**
     * Left empty, so info keeps its field defaults; facing stays 0, which is CAMERA_FACING_BACK.
     */
    @Implementation
    protected static void getCameraInfo(int cameraId, Camera.CameraInfo info) {
    }

    @Implementation
    @Override
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        ByteArrayOutputStream shot = new ByteArrayOutputStream();
        // A 64×48 bitmap compressed at quality 90; the shutter and raw callbacks are never called.
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, shot);
        // The callback's camera argument is null.
        if (jpeg != null) jpeg.onPictureTaken(shot.toByteArray(), null);
    }
}
