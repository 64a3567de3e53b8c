package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class ConnectivityChangedReceiver extends BroadcastReceiver {
    static {
        // Reads the application instance when this class is loaded.
        MainApplication application = MainApplication.instance;
    }

    public static class Listener {
        public void onConnectionNameChanged(String name) {
        }

        public void onUpdate() {
        }
    }

    Listener listener;
    /**
     * Captured at construction, so the first broadcast compares against the state at that moment.
     */
    public boolean connected = NetworkStatus.isConnected();

    public static String connectionName = "";

    public ConnectivityChangedReceiver(Listener listener) {
        this.listener = listener;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Only the connectivity-change action is handled, matched ignoring case, and only while
        // AppState has a current value; the check runs as a background task.
        if (intent.getAction() != null && intent.getAction().equalsIgnoreCase("android.net.conn.CONNECTIVITY_CHANGE") && (AppState.getInstance().current != null)) {
            new ConnectivityCheckTask(this).execute(new Void[0]);
        }
    }

    static boolean isNetworkConnected() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) MainApplication.instance.getSystemService("connectivity")).getActiveNetworkInfo();
        // No active network gives null; "connecting" counts as connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    static void onDisconnected() {
    }

    static void onConnected() {
    }

}
