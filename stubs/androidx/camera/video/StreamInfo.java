/*
 * Stand-in for CameraX's androidx.camera.video.StreamInfo (camera-video is not served) as
 * app/UnsupportedVideoOutput.java reads it: read is the observable of the info of an inactive
 * stream.
 */
package androidx.camera.video;

import app.ObservableValue;
import app.ObservableValues;

public final class StreamInfo {
    private StreamInfo() {
    }

    public static final ObservableValue<StreamInfo> read = ObservableValues.of(new StreamInfo());
}
