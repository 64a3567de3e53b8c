/*
 * Callback holding a Surface and its SurfaceTexture, handing both to CameraUseCaseAdapter.read
 * whenever write is called.
 */
package o;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.internal.CameraUseCaseAdapter;

public final class SurfaceAttacher implements setConfigurationChangeObserver
{
    public final Surface surface;
    public final SurfaceTexture surfaceTexture;
    
    public SurfaceAttacher(final Surface surface, final SurfaceTexture surfaceTexture) {
        this.surface = surface;
        this.surfaceTexture = surfaceTexture;
    }
    
    @Override
    public final void write(final Object value) {
        // The written value is ignored; only the stored pair is passed on.
        CameraUseCaseAdapter.read(this.surface, this.surfaceTexture);
    }
}
