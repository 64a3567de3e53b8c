package o;

import com.prirero.android.lock.data.LockProperties;

/**
 * Interface that starts lock sessions and lock scans.
 */
public interface LockController {
    /**
     * Starts a lock session for lock and unlock.
     *
     * @param lockData       data used for the lock session
     * @param lockCompletion completion for the lock session
     */
    void startSession(LockData lockData, LockCompletion lockCompletion);

    /**
     * Scans for available locks only.
     *
     * @param scanCompletion completion called with a found lock
     */
    void startScanning(ScanCompletion scanCompletion);

    /**
     * Accessor for the lock data held by the controller.
     */
    LockData getLockData();

    /**
     * Completion of a lock session.
     */
    interface LockCompletion {
        /**
         * Takes no arguments, so no result or error is passed through it.
         */
        void onComplete();
    }

    /**
     * Receives the properties of a lock found while scanning.
     */
    interface ScanCompletion {
        void onLockFound(LockProperties lock);
    }
}
