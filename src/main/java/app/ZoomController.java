/*
 * Sets up zoom handling for a camera and keeps it fed with capture results. The constructor picks
 * a zoom implementation from the device's API level and whether the camera reports a zoom ratio
 * range, seeds a zoom state at ratio 1 with that implementation's limits, publishes a snapshot of
 * it, and registers itself for capture results. Each result is then passed on to the chosen
 * implementation.
 */
package app;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Build;
import android.util.Range;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;

public final class ZoomController implements CameraController.CaptureResultListener {
  public final CameraController camera;
  public final Executor executor;
  public final ZoomController.ZoomImpl zoomImpl;
  public final ZoomStateImpl zoomState;
  public final ObservableValue<ZoomState> zoomLiveData;
  public boolean isComplete = false;
  private CameraController.CaptureResultListener callback = this;

  ZoomController(
          CameraController camera,
          CharacteristicsWrapper characteristics,
          Executor executor) {
    this.camera = camera;
    this.executor = executor;

    boolean isAiOrMoreDevice = Build.VERSION.SDK_INT >= 30;
    // The zoom ratio range key only exists from API 30 on.
    Range<Float> supportedRange = isAiOrMoreDevice ? getZoomRatioRange(characteristics) : null;
    boolean isZoomRatioSupported = supportedRange != null;

    zoomImpl = isAiOrMoreDevice && isZoomRatioSupported
            ? new ResultReceiver.ZoomRatioImpl(characteristics)
            : new LegacyZoomImpl(characteristics);

    zoomState = new ZoomStateImpl(zoomImpl.getMaxZoomRatio(), zoomImpl.getMinZoomRatio());
    zoomState.setRatio(1.0F);
    zoomLiveData = new ObservableValue<>(ZoomStateSnapshot.of(zoomState));
    // Registration comes last, so zoomImpl, which onCaptureResult uses, is already set when the
    // first result arrives.
    camera.resultCallback.listeners.add(callback);
  }

  @Override
  public final boolean onCaptureResult(TotalCaptureResult result) {
    zoomImpl.updateCaptureResult(result);
    return false;
  }

  static Range<Float> getZoomRatioRange(CharacteristicsWrapper cameraCharacteristics) {
    try {
      return cameraCharacteristics.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE);
    } catch (AssertionError e) {
      return null;
    }
  }

  public interface ZoomImpl {
    void setCaptureRequestOptions(CaptureOptions.Builder builder);

    float getMaxZoomRatio();

    float getMinZoomRatio();

    void setZoomRatio(float ratio, CallbackToFutureAdapter.Completer<Void> completer);

    Rect getCropRegion();

    void resetZoom();

    void updateCaptureResult(TotalCaptureResult result);
  }
}
