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
        // Properties are cached after the first successful load. Until then every call asks the
        // store again, including calls that overlap.
        if(this.properties == null) {
            this.store.loadProperties((new LockStore.Listener() {
                @Override
                public final void onSuccess(Object result) {
                    LockProperties loaded = (LockProperties) result;
                    LockControllerImpl.this.properties = loaded;
                    callback.onProperties(LockControllerImpl.this.properties);
                }
                // On failure the cache stays null and the callback is not called, so the next call
                // retries.
                @Override
                public final void onFailure() {
                }
            }));
        } else {
            callback.onProperties(this.properties);
        }
    }

    @Override
    public final LockDuration getDuration() {
        // Not cached; read from the store on each call.
        return this.store.getDuration();
    }

    @Override
    public final void saveDuration(LockDuration duration, final LockController.DoneCallback callback) {
        this.store.saveDuration(duration, new LockStore.Listener() {
            @Override
            public final void onSuccess(Object result) {
            }
            @Override
            public final void onFailure() {
                callback.onDone();
            }
        });
    }
}
