package o;

import androidx.camera.core.impl.CameraConfig;
import androidx.camera.core.CameraXConfig;

import android.content.Context;

import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.InitializationException;
import androidx.camera.core.impl.CameraInternal;

import java.util.Set;

public interface CameraFactory
{
    CameraInternal getCamera(final String p0) throws CameraUnavailableException;
    
    Set<String> getAvailableCameraIds();
    
    Object getConfig();
    
    public interface Provider
    {
        CameraFactory create(final Context p0, final CameraConfig p1, final CameraXConfig p2) throws InitializationException;
    }
}
