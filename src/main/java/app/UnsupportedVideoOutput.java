/*
 * Video output that refuses every surface request by failing it at once, ignores source state
 * changes and reports fixed observable values.
 */
package app;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.video.StreamInfo;
import androidx.camera.video.VideoOutput;

public final class UnsupportedVideoOutput implements VideoOutput {
    @Override
    public final ObservableValue IconCompatParcelizer() {
        return StreamInfo.read;
    }

    @Override
    public final ObservableValue AudioAttributesCompatParcelizer() {
        // Always the same observable value, built from null.
        return ObservableValues.of(null);
    }

    @Override
    public final void onSourceStateChanged(SourceState sourceState) {
    }

    @Override
    public final void onSurfaceRequested(SurfaceRequest surfaceRequest) {
        // The request is failed straight away with a SurfaceUnavailableException, so no surface is
        // ever supplied.
        surfaceRequest.AudioAttributesImplBaseParcelizer.AudioAttributesCompatParcelizer(new DeferrableSurface.SurfaceUnavailableException("Surface request will not complete."));
    }
}
