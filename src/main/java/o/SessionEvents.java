package o;

import androidx.camera.camera2.internal.SynchronizedCaptureSession;

import java.util.Set;

/** Tasks that CameraSessionTracker posts to its executor when the camera device goes away. */
final class SessionEvents {
    private SessionEvents() {
    }

    static final class Tasks {
        private Tasks() {
        }

        /** Tells each open or closing session of a lost device that it is closed. */
        static final class DeviceLostTask implements Runnable {
            private final Set<SynchronizedCaptureSession> sessions;

            DeviceLostTask(Set<SynchronizedCaptureSession> sessions) {
                this.sessions = sessions;
            }

            @Override
            public void run() {
                for (SynchronizedCaptureSession session : sessions) {
                    session.onClosed();
                }
            }
        }
    }
}
