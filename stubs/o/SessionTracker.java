// Stand-in for CameraX's CloseGuardHelper (camera-core is not served) that o/RecordingHandle.java
// uses: the delegate notes the method that must close the object (logScope), that it was closed
// (assertNotClosed), and warns when the object is dropped while still open (warnIfLeaked).
package o;

import android.util.Log;

public final class SessionTracker {
    public final Delegate delegate = new Delegate();

    private SessionTracker() {
    }

    public static SessionTracker create() {
        return new SessionTracker();
    }

    public static final class Delegate {
        private String closeMethod;

        public void logScope(String closeMethodName) {
            closeMethod = closeMethodName;
        }

        public void assertNotClosed() {
            closeMethod = null;
        }

        public void warnIfLeaked() {
            if (closeMethod != null) {
                Log.w("SessionTracker", "Resource was not closed: call " + closeMethod + "()");
            }
        }
    }
}
