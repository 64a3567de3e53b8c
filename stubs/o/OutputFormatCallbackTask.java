// Stand-in for CameraX's encoder task (camera-video is not served) that o/CameraClosedTask.java
// runs on the callback's executor: hands the new output format to the callback.
package o;

import android.media.MediaFormat;

public final class OutputFormatCallbackTask implements Runnable {
    private final CameraClosedException callback;
    private final MediaFormat format;

    public OutputFormatCallbackTask(CameraClosedException callback, MediaFormat format) {
        this.callback = callback;
        this.format = format;
    }

    @Override
    public void run() {
        callback.onOutputConfigUpdate(format);
    }
}
