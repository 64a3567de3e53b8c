package o;

import com.prirero.android.lock.data.LockProperties;

/**
 * Keeps the app lock's properties (assets app_lock.json) and the user's lock data.
 */
public interface LockStore {
    void loadLockProperties(Callback<LockProperties> callback);

    LockUserData getUserData();

    void saveUserData(LockUserData userData, Callback<LockUserData> callback);

    interface Callback<T> {
        void onResult(T result);

        void onComplete();
    }
}
