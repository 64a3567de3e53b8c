// Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics.CrashlyticsRegistrar), which is not
// served here. Its component factory builds no Crashlytics instance: there is none to build.
package com.google.firebase.crashlytics;

public class CrashlyticsRegistrar {
    public static Object write(Object container) {
        return null;
    }
}
