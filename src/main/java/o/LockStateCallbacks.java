/*
 * Groups one listener interface whose single no-argument callback reports a dismissal.
 */
package o;

public interface LockStateCallbacks {

    public interface LockDismissedListener {
        void onSetLockDismissed();
    }

}
