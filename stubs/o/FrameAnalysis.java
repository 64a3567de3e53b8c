/*
 * Stand-in for CameraX's ImageAnalysis (camera-core is not served), under the tree's name
 * o.FrameAnalysis: the use case that hands camera frames to an analyzer. A camera is a device; here
 * the frames come from the camera provider stand-in (ProcessCameraProvider.deliverFrame), which
 * calls deliver().
 */
package o;

import android.util.Size;

import androidx.camera.core.UseCase;

import java.util.concurrent.Executor;

public final class FrameAnalysis extends UseCase {

    /** Gets each analyzed frame. */
    public interface Analyzer {
        void analyze(ScanImage image);

        /** The frame size the analyzer asks for; null leaves it to the camera. */
        default Size getTargetResolution() {
            return null;
        }
    }

    private Executor executor;
    private Analyzer analyzer;

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    public void clearAnalyzer() {
        this.executor = null;
        this.analyzer = null;
    }

    /** The camera's side: hands a frame to the analyzer on its executor; without one it is closed. */
    public void deliver(ScanImage frame) {
        Analyzer target = analyzer;
        if (target == null) {
            frame.close();
            return;
        }
        executor.execute(() -> target.analyze(frame));
    }
}
