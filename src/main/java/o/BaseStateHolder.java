/*
 * Holds the camera pipeline's preview, capture, analysis, video and rotation-monitor objects, and
 * tears them down in release, which checks that it runs on the main thread. Subclasses start the
 * camera through startCamera.
 */
package o;

import androidx.camera.core.VideoCapture;

public abstract class BaseStateHolder {
    private ImageCaptureOutput params;
    private CameraBinder menu;
    private ImageAnalysisOutput sizes;
    private VideoCapture videoCapture;
    public ImageAnalysisOutput.Analyzer writer;

    public ObservableState<Integer> stateInt;

    public PreviewOutput controller;
    public PreviewOutput.SurfaceCallback callback;
    public RotationMonitor owner;
    public RotationMonitor.Listener key;
    public ObservableState<ZoomInfo> stateObject;
    public CameraHandle popup;

    public final void release() {
        ThreadChecks.checkMainThread();
        CameraBinder binder = this.menu;
        if(binder != null) {
            // The binder may be null; then nothing is unbound, but the rest of the teardown still
            // runs.
            binder.unbind(this.controller, this.params, this.sizes, this.videoCapture);
        }

        // Unlike menu, controller and owner are not null-checked, so they must be set before
        // release is called.
        this.controller.setSurfaceCallback((PreviewOutput.SurfaceCallback) null);
        this.popup = null;
        this.callback = null;
        RotationMonitor monitor = this.owner;
        RotationMonitor.Listener listener = this.key;
        // Drop the rotation listener; stop orientation updates once no listener is left.
        synchronized(monitor.lock) {
            RotationMonitor.ListenerRecord record = monitor.listeners.get(listener);
            if(record != null) {
                record.enabled.set(false);
                monitor.listeners.remove(listener);
            }

            // Checked inside the same lock as the removal, so the emptiness seen here matches the
            // map just changed.
            if(monitor.listeners.isEmpty()) {
                monitor.orientationListener.disable();
            }

        }
    }

    public abstract CameraHandle startCamera();
}
