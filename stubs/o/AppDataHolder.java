// Stand-in for Firebase Crashlytics' static session data (not served): the app data that o/AppInfo holds.
package o;

public final class AppDataHolder {
    private AppDataHolder() {}

    public abstract static class Data {
        public abstract String appIdentifier();

        public abstract String versionCode();

        public abstract String versionName();

        public abstract String installUuid();

        public abstract int deliveryMechanism();

        public abstract String unityVersion();
    }
}
