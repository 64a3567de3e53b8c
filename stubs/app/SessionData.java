// Stand-in for Firebase Crashlytics' static session data (StaticSessionData, not served): the app, OS and device
// data of a session. app/SessionDataValue is its value class, o/AppInfo the app data's.
package app;

public abstract class SessionData {
    public abstract AppData appData();

    public abstract OsData osData();

    public abstract DeviceData deviceData();

    public abstract static class AppData {
        public abstract String appIdentifier();

        public abstract String versionCode();

        public abstract String versionName();

        public abstract String installUuid();

        public abstract int deliveryMechanism();

        public abstract String unityVersion();
    }

    public abstract static class OsData {
    }

    public abstract static class DeviceData {
    }
}
