/*
 * Wraps a CameraClosedException as a Runnable and nests a dispatcher that delivers a new
 * MediaFormat from an EncoderImpl.write to its callback. The dispatcher checks the state held on
 * the writer's MediaBrowserCompat$ItemReceiver and, in states where output is expected, reads the
 * callback and executor together under that object's lock. It then posts an
 * OutputFormatCallbackTask carrying the format to the executor, so the callback runs there rather
 * than on the thread that called run.
 */
package o;

import android.media.MediaFormat;

import androidx.camera.video.internal.encoder.EncoderImpl;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class CameraClosedTask implements Runnable {
    public final CameraClosedException exception;

    public CameraClosedTask(CameraClosedException cameraClosedException) {
        this.exception = cameraClosedException;
    }

    @Override
    public final void run() {
    }

    public static final class OutputFormatDispatcher implements Runnable {
        public final EncoderImpl.write writer;
        public final MediaFormat format;

        public OutputFormatDispatcher(EncoderImpl.write codecCallback, MediaFormat mediaFormat) {
            this.writer = codecCallback;
            this.format = mediaFormat;
        }

        @Override
        public final void run() {
            EncoderImpl.write codecCallback = this.writer;
            MediaFormat mediaFormat = this.format;
            // CONFIGURED, ERROR and RELEASED drop the format silently, while the other six listed
            // states deliver it.
            switch (codecCallback.MediaBrowserCompat$ItemReceiver.MediaSessionCompat$QueueItem) {
                case CONFIGURED:
                case ERROR:
                case RELEASED:
                    return;
                case STARTED:
                case PAUSED:
                case STOPPING:
                case PENDING_START_PAUSED:
                case PENDING_START:
                case PENDING_RELEASE: {
                    CameraClosedException callback;
                    Executor executor;
                    // The callback and executor are read under one lock so that they come as a
                    // matching pair from any update made under the same monitor.
                    synchronized (codecCallback.MediaBrowserCompat$ItemReceiver.MediaBrowserCompat$MediaItem) {
                        callback = codecCallback.MediaBrowserCompat$ItemReceiver.read;
                        executor = codecCallback.MediaBrowserCompat$ItemReceiver.RemoteActionCompatParcelizer_4;
                    }
                    try {
                        executor.execute(new OutputFormatCallbackTask(callback, mediaFormat));
                    } catch (RejectedExecutionException e) {
                        // The executor rejected the task; the format update is dropped.
                    }
                    return;
                }
                default:
                    // Any enum value not listed above fails loudly here instead of being silently
                    // ignored.
                    throw new IllegalStateException("Unknown state: " + codecCallback.MediaBrowserCompat$ItemReceiver.MediaSessionCompat$QueueItem);
            }
        }
    }
}
