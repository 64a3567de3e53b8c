package o;

import com.prirero.android.lock.data.LockProperties;
import com.prirero.android.utils.ObjectMapperFactory;

import java.io.InputStream;

final class LockPropertiesLoader extends BackgroundTask {
    private LockProperties lockProperties;
    private LockStore.Callback<LockProperties> callback;

    LockPropertiesLoader(LockStore.Callback<LockProperties> callback) {
        this.callback = callback;
    }

    @Override
    public final void doInBackground() throws Exception {
        InputStream stream = app.App.appContext().getAssets().open("app_lock.json");
        this.lockProperties = ObjectMapperFactory.getObjectMapper().readValue(stream, LockProperties.class);
    }

    @Override
    public final void onSuccess() {
        this.callback.onResult(this.lockProperties);
    }

    @Override
    public final void onError(Throwable t) {
        common.Logger.error(t);
    }
}
