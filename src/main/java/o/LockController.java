package o;

import com.prirero.android.lock.data.LockProperties;

/**
 * Interface to the app lock's properties and the user's lock data.
 */
public interface LockController {
    /**
     * Hands the lock properties to the callback once they are loaded.
     *
     * @param callback called with the loaded properties
     */
    void loadProperties(PropertiesCallback callback);

    /**
     * The user's lock data, or null when no lock has been set yet.
     */
    LockUserData getUserData();

    /**
     * Saves the user's lock data.
     *
     * @param userData data to save
     * @param callback called when the data is saved
     */
    void saveUserData(LockUserData userData, DoneCallback callback);

    /**
     * Receives the loaded lock properties.
     */
    interface PropertiesCallback {
        void onProperties(LockProperties properties);
    }

    /**
     * Completion of a save; takes no arguments, so no result or error is passed through it.
     */
    interface DoneCallback {
        void onDone();
    }
}
