// Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics.CrashlyticsRegistrar), served as 18.4.3 and
// 19.3.0 with buildCrashlytics private; app/RegistrarFactory calls R8's static form, write. Its component factory builds no Crashlytics instance: there is none to build.
package com.google.firebase.crashlytics;

public class CrashlyticsRegistrar {
    public static Object write(Object container) {
        return null;
    }
}
