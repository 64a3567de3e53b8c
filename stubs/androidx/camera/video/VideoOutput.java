/*
 * Stand-in for CameraX's androidx.camera.video.VideoOutput (camera-video is not served) that
 * app/UnsupportedVideoOutput.java implements: the stream info and media spec a video output offers,
 * and what it does when the source state changes and when a surface is requested.
 */
package androidx.camera.video;

import androidx.camera.core.SurfaceRequest;

import app.ObservableValue;
import app.SourceState;

public interface VideoOutput {
    ObservableValue IconCompatParcelizer();

    ObservableValue AudioAttributesCompatParcelizer();

    void onSourceStateChanged(SourceState sourceState);

    void onSurfaceRequested(SurfaceRequest surfaceRequest);
}
