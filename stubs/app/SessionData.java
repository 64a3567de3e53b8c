// Stand-in for Firebase Crashlytics' static session data (StaticSessionData; the served 18.4.3/19.3.0 AppData has
// developmentPlatformProvider in place of unityVersion): the app, OS and device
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
