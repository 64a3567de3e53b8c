/*
 * Loads lock properties through a LockStore and caches them after the first result, so later
 * loadProperties calls answer at once from memory. User data reads go straight to the store, and
 * saves report completion through the store's onComplete.
 */
package o;

import com.prirero.android.lock.data.LockProperties;

public final class LockControllerImpl implements LockController {
    private final LockStore store;
    public LockControllerImpl(LockStore store) {
        this.store = store;
    }
    LockProperties properties;


    @Override
    public final void loadProperties(final LockController.PropertiesCallback callback) {
        // Calls made before the first result arrives each start their own store load.
        if(this.properties == null) {
            this.store.loadLockProperties((new LockStore.Callback<LockProperties>() {
                @Override
                public final void onResult(LockProperties result) {
                    LockControllerImpl.this.properties = result;
                    callback.onProperties(LockControllerImpl.this.properties);
                }
                // On a failed load the store calls neither method: the cache stays null and the
                // callback is not called, so the next call retries.
                @Override
                public final void onComplete() {
                }
            }));
        } else {
            // A cache hit calls the callback on the caller's thread before loadProperties returns.
            callback.onProperties(this.properties);
        }
    }

    @Override
    public final LockUserData getUserData() {
        return this.store.getUserData();
    }

    @Override
    public final void saveUserData(LockUserData userData, final LockController.DoneCallback callback) {
        this.store.saveUserData(userData, new LockStore.Callback<LockUserData>() {
            @Override
            public final void onResult(LockUserData result) {
            }
            @Override
            public final void onComplete() {
                callback.onDone();
            }
        });
    }
}
