/*
 * Camera frame analyzer that forwards each ScanImage to the owning ScannerCameraFragment's analyze
 * method.
 */
package o;

import android.util.Size;

import com.prirero.android.modules.qrscanner.ScannerCameraFragment;

public final class ScannerCallback implements FrameAnalysis.Analyzer {
    private ScannerCameraFragment fragment;

    public ScannerCallback(ScannerCameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void analyze(ScanImage qrCode) {
        this.fragment.analyze(qrCode);
    }

    @Override
    public final Size getTargetResolution() {
        // No target size is chosen here, so callers always receive null.
        return null;
    }
}
