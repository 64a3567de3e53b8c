package o;

import com.prirero.android.lock.data.LockProperties;

public final class LockStoreImpl implements LockStore {
    @Override
    public final void loadLockProperties(LockStore.Callback<LockProperties> callback) {
        new LockPropertiesLoader(callback).execute(new Void[0]);
    }

    // Stored as "<password>;<useFingerprint>"; returns null when nothing was saved yet.
    @Override
    public final LockUserData getUserData() {
        String data = app.AppDependencies.preferences("appLockPreferences").getString("appLockUserData", "");
        if (!data.isEmpty()) {
            int split = data.lastIndexOf(';');
            return new LockUserData(data.substring(0, split), Boolean.parseBoolean(data.substring(split + 1)));
        }
        return null;
    }

    @Override
    public final void saveUserData(LockUserData userData, LockStore.Callback<LockUserData> callback) {
        app.AppDependencies.preferences("appLockPreferences").edit().putString("appLockUserData", userData.lockPassword + ";" + userData.useFingerprint).apply();
        callback.onComplete();
    }
}
