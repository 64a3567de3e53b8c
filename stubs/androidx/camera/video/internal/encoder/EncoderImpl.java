/*
 * Stand-in for CameraX's androidx.camera.video.internal.encoder.EncoderImpl (camera-video is not
 * served) as o/FetchDataResolver.java and o/CameraClosedTask.java reach it: the encoder's state, the
 * lock that guards its callback and the callback's executor; its codec callback (write); and its
 * byte-buffer input, whose fetchData future completes with the input's state on the encoder's
 * executor.
 */
package androidx.camera.video.internal.encoder;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;

import o.CameraClosedException;

public class EncoderImpl {
    public enum InternalState {
        CONFIGURED, STARTED, PAUSED, STOPPING, PENDING_START, PENDING_START_PAUSED, PENDING_RELEASE, ERROR, RELEASED
    }

    public InternalState MediaSessionCompat$QueueItem = InternalState.CONFIGURED;
    public final Object MediaBrowserCompat$MediaItem = new Object();
    public CameraClosedException read;
    public Executor RemoteActionCompatParcelizer_4;

    /** The codec callback of an encoder. */
    public static class write {
        public final EncoderImpl MediaBrowserCompat$ItemReceiver;

        public write(EncoderImpl encoder) {
            this.MediaBrowserCompat$ItemReceiver = encoder;
        }
    }

    /** The byte-buffer input of an encoder. */
    public static class AudioAttributesCompatParcelizer {
        public final Executor executor;
        public Object state;

        public AudioAttributesCompatParcelizer(Executor executor, Object state) {
            this.executor = executor;
            this.state = state;
        }

        public static Object read(AudioAttributesCompatParcelizer input, CallbackToFutureAdapter.Completer completer) {
            input.executor.execute(() -> completer.set(input.state));
            return "fetchData";
        }
    }
}
