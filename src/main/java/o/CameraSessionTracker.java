/*
 * Tracks the capture sessions of one camera device in three insertion-ordered sets that share one
 * lock, and reacts to device state changes. On error or disconnect, stateCallback first posts a
 * DeviceLostTask with the closing and active sessions to the executor. It then snapshots every
 * tracked session, clears all three sets under the lock and force-closes the snapshot outside it.
 * On close, only the clearing and force-closing happen. The snapshot methods return copies, so
 * callers can iterate without holding the lock.
 */
package o;

import android.hardware.camera2.CameraDevice;

import androidx.camera.camera2.internal.SynchronizedCaptureSession;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public final class CameraSessionTracker {
    final Executor executor;
    public final Object lock = new Object();
    /**
     * LinkedHashSet keeps insertion order, which closeUntil and allSnapshot depend on.
     */
    public final Set<SynchronizedCaptureSession> sessions = new LinkedHashSet();
    public final Set<SynchronizedCaptureSession> pending = new LinkedHashSet();
    final Set<SynchronizedCaptureSession> closing = new LinkedHashSet();
    public final CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {
        @Override // android.hardware.camera2.CameraDevice.StateCallback
        public final void onOpened(CameraDevice cameraDevice) {
        }

        @Override // android.hardware.camera2.CameraDevice.StateCallback
        public final void onError(CameraDevice cameraDevice, int i) {
            notifyPending();
            closeAllSessions();
        }

        @Override // android.hardware.camera2.CameraDevice.StateCallback
        public final void onClosed(CameraDevice cameraDevice) {
            closeAllSessions();
        }

        @Override // android.hardware.camera2.CameraDevice.StateCallback
        public final void onDisconnected(CameraDevice cameraDevice) {
            notifyPending();
            closeAllSessions();
        }

        private void notifyPending() {
            LinkedHashSet linkedHashSet = new LinkedHashSet();
            synchronized (CameraSessionTracker.this.lock) {
                linkedHashSet.addAll(CameraSessionTracker.this.closing);
                linkedHashSet.addAll(CameraSessionTracker.this.sessions);
            }
            // The task runs on the executor rather than the callback thread, and it gets a copy,
            // so later changes to the sets do not reach it.
            CameraSessionTracker.this.executor.execute(new SessionEvents.Tasks.DeviceLostTask(linkedHashSet));
        }

        private void closeAllSessions() {
            List<SynchronizedCaptureSession> allSnapshot;
            synchronized (CameraSessionTracker.this.lock) {
                allSnapshot = CameraSessionTracker.this.allSnapshot();
                CameraSessionTracker.this.closing.clear();
                CameraSessionTracker.this.sessions.clear();
                CameraSessionTracker.this.pending.clear();
            }
            // forceClose runs outside the lock, so each session's close work does not run while
            // the tracker is locked.
            Iterator<SynchronizedCaptureSession> it = allSnapshot.iterator();
            while (it.hasNext()) {
                it.next().forceClose();
            }
        }
    };

    public CameraSessionTracker(Executor executor) {
        this.executor = executor;
    }

    /**
     * Force-closes, in snapshot order, every session ahead of the given one and stops when it
     * reaches it. If the session is not tracked, every active and closing session is closed. For
     * sessions [A, B, C] and no closing ones, closeUntil(C) closes A and B.
     */
    final void closeUntil(SynchronizedCaptureSession session) {
        for (SynchronizedCaptureSession other : allSnapshot()) {
            if (other == session) {
                return;
            }
            other.forceClose();
        }
    }

    final List<SynchronizedCaptureSession> sessionsSnapshot() {
        ArrayList arrayList;
        synchronized (this.lock) {
            arrayList = new ArrayList(this.sessions);
        }
        return arrayList;
    }

    final List<SynchronizedCaptureSession> pendingSnapshot() {
        ArrayList arrayList;
        synchronized (this.lock) {
            arrayList = new ArrayList(this.pending);
        }
        return arrayList;
    }

    final List<SynchronizedCaptureSession> closingSnapshot() {
        ArrayList arrayList;
        synchronized (this.lock) {
            arrayList = new ArrayList(this.closing);
        }
        return arrayList;
    }

    /**
     * Active sessions come first, then closing ones, and pending sessions are left out. The nested
     * snapshot calls take the same lock again, which Java's reentrant monitors allow.
     */
    final List<SynchronizedCaptureSession> allSnapshot() {
        ArrayList arrayList;
        synchronized (this.lock) {
            arrayList = new ArrayList();
            arrayList.addAll(sessionsSnapshot());
            arrayList.addAll(closingSnapshot());
        }
        return arrayList;
    }
}
