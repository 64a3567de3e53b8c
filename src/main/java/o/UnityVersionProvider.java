/*
 * Supplies a version string read from a named string resource and caches it in static fields
 * shared by every instance.
 */
package o;

import android.content.Context;

import com.google.firebase.crashlytics.internal.common.CommonUtils;

public class UnityVersionProvider implements StringProvider {
    private static boolean loaded = false;
    private static String unityVersion = null;
    private final Context context;

    private static String resolveUnityVersion(Context context) {
        // The class lock makes the check and the caching a single step across threads.
        synchronized (UnityVersionProvider.class) {
            if (!loaded) {
                int resourceId = CommonUtils.getResourcesIdentifier(context, "com.google.firebase.crashlytics.unity_version", "string");
                // A resource id of 0 means the resource is absent: loaded stays false, so every
                // later call repeats the lookup and returns null.
                if (resourceId != 0) {
                    unityVersion = context.getResources().getString(resourceId);
                    loaded = true;
                    Diagnostics.reset();
                }
                return unityVersion;
            }
            return unityVersion;
        }
    }

    public UnityVersionProvider(Context context) {
        this.context = context;
    }

    @Override
    public final String getValue() {
        return resolveUnityVersion(this.context);
    }
}
