/*
 * Stand-in for CameraX's androidx.camera.core.internal.CameraUseCaseAdapter (camera-core is not
 * served) as o/SurfaceAttacher.java calls it once a preview surface is no longer used: releases the
 * surface and its texture.
 */
package androidx.camera.core.internal;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class CameraUseCaseAdapter {
    private CameraUseCaseAdapter() {
    }

    public static void read(Surface surface, SurfaceTexture surfaceTexture) {
        surface.release();
        surfaceTexture.release();
    }
}
