/*
 * Stand-in for CameraX's androidx.camera.video.internal.encoder.InvalidConfigException
 * (camera-video is not served): an encoder setting that cannot be used.
 */
package androidx.camera.video.internal.encoder;

public class InvalidConfigException extends Exception {
    public InvalidConfigException(String message) {
        super(message);
    }
}
