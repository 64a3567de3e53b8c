// Stand-in for CameraX's camera implementation (camera-camera2 is not served) as
// o/SessionConfigUpdater.java reaches it: the camera's executor, and stop. The stand-in camera
// opens no session, so stop has nothing to close.
package o;

import java.util.concurrent.Executor;

public class CaptureSessionController {
    public final Executor executor;

    public CaptureSessionController(Executor executor) {
        this.executor = executor;
    }

    public static void stop() {
    }
}
